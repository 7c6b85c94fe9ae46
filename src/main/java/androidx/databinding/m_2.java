package androidx.databinding;

/** An R8-renamed data binding type that the code only names. */
public abstract class m_2 {
}
