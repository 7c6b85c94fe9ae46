package app.status;

import state.BaseState;

public abstract class BaseStatus extends BaseState {
    public BaseStatus() {
        super(0);
    }

    /**
     * Tells whether another status is equivalent to this one.
     */
    public abstract boolean isSameAs(BaseStatus statusState);
}
