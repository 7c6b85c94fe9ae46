package m3;

/** A binding that receives its fields' text changes through a d.TextChangedCallback. */
public interface TextChangedListener {
}
