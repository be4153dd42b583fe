/*
 * Value holder whose four fields are set once in the constructor and never change.
 */
package app.audio.model;

/**
 * One voice preset of the voice changer: its label and the tempo factor, pitch (in semitones) and
 * rate its three seek bars take.
 */
public class VoiceEffect {
    public final String name;
    public final float tempo;
    public final float pitch;
    public final float rate;

    public VoiceEffect(String name, float tempo, float pitch, float rate) {
        this.name = name;
        this.tempo = tempo;
        this.pitch = pitch;
        this.rate = rate;
    }
}
