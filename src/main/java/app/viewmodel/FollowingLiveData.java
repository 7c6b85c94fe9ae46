package app.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import java.util.HashMap;

/** A LiveData that follows other LiveData from the start, observed or not; sources holds the followed ones. */
public class FollowingLiveData<T> extends MutableLiveData<T> {
    public final HashMap<Object, Source> sources = new HashMap<>();

    /**
     * putIfAbsent keys by the source itself. Adding the same LiveData again is ignored: the first
     * callback stays, and the source is never observed twice.
     */
    public final void addSource(LiveData<?> source, Observer<Object> onChanged) {
        Source wrapper = new Source(source, onChanged);
        if (sources.putIfAbsent(source, wrapper) == null) {
            source.observeForever(wrapper);
        }
    }

    /** The observer of one followed source. */
    public static final class Source implements Observer<Object> {
        public final LiveData liveData;
        public final Observer<Object> onChanged;

        public Source(LiveData source, Observer<Object> onChanged) {
            this.liveData = source;
            this.onChanged = onChanged;
        }

        @Override
        public void onChanged(Object value) {
            onChanged.onChanged(value);
        }
    }
}
