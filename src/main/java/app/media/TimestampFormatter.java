/*
 * Produces a file-name suffix of an underscore plus the current local time as yyyy-MM-dd HH-mm-ss,
 * or the epoch milliseconds if formatting throws.
 */
package app.media;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class TimestampFormatter {
	public static SimpleDateFormat formatter = new SimpleDateFormat("dd-MM HH:mm", Locale.getDefault());
	public static String getTimestampName(){
		try {
			formatter.applyPattern("yyyy-MM-dd HH-mm-ss");
			return "_" +formatter.format(new Date());
		}
		catch (Exception e){
			e.printStackTrace();
		}

		return "_" + System.currentTimeMillis();
	}
}
