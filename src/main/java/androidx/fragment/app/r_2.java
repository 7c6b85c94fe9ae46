package androidx.fragment.app;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/** Fragment whose lifecycle callbacks run the compiled code's short-named overrides. */
public abstract class r_2 extends Fragment {
    /** Set by overrides that skip the super call; the callbacks below call super themselves. */
    public boolean J;

    public View u(LayoutInflater inflater, ViewGroup container) {
        return null;
    }

    public void D(View view) {
    }

    public void z() {
    }

    public void w() {
    }

    public void v() {
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return u(inflater, container);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        D(view);
    }

    @Override
    public final void onResume() {
        super.onResume();
        z();
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        w();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        v();
    }

    public final Context M() {
        return requireContext();
    }

    public final FragmentActivity L() {
        return requireActivity();
    }

    public final Context j() {
        return getContext();
    }

    public final void P(Intent intent) {
        startActivity(intent);
    }

    public final d1_2 p() {
        return new d1_2(getViewLifecycleOwner());
    }
}
