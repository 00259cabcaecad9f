/*
 * Animation-end callback that settles the host's progress view. It makes the view visible when
 * show is true and gone when false, so that state holds after the fade.
 */
package app.booking;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

public class ProgressShowListener extends AnimatorListenerAdapter {
    public final AgentListFragment host;
    public final boolean show;

    public ProgressShowListener(AgentListFragment host, boolean show) {
        this.host = host;
        this.show = show;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        AgentListFragment.getProgressView(host).setVisibility(show ? View.VISIBLE : View.GONE);
    }
}
