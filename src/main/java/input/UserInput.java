package input;

/** The validated user input a suspended validation resumes with; a type only. */
public final class UserInput {
    /**
     * The private constructor means no instance is ever made.
     */
    private UserInput() {
    }
}
