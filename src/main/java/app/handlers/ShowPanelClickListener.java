/*
 * Click handler that makes the home activity's hidden view visible. It never hides the view, so
 * repeated clicks leave it shown.
 */
package app.handlers;

import android.view.View;

import com.pelmeza.kegallmotorsauto_diagnosticclient.HomeActivity;

public class ShowPanelClickListener implements View.OnClickListener {
    public final HomeActivity activity;
    public ShowPanelClickListener(HomeActivity activity){
        this.activity = activity;
    }
    @Override
    public void onClick(View view) {
        HomeActivity.getHiddenView(activity).setVisibility(View.VISIBLE);
    }
}
