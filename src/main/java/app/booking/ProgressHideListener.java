/*
 * Animation-end callback that settles the host's form view. It makes the view gone when show is
 * true and visible when false, whatever alpha the fade left.
 */
package app.booking;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

public class ProgressHideListener extends AnimatorListenerAdapter {
    public final AgentListFragment host;
    public final boolean show;

    public ProgressHideListener(AgentListFragment host, boolean show) {
        this.host = host;
        this.show = show;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        AgentListFragment.getFormView(host).setVisibility(show ? View.GONE : View.VISIBLE);
    }
}
