package app.databinding;

/** A binding that receives its fields' text changes through a TextChangedCallback. */
public interface TextChangedListener {
}
