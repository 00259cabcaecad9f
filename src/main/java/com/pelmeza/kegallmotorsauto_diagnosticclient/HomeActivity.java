/*
 * Main screen after sign-in: shows the saved user's name in the navigation header and wires
 * buttons, the floating action button, the options menu and the drawer to handler objects that
 * receive this activity. The drawer's home item swaps an AgentListFragment into the container, and
 * its gallery item opens a dialog for choosing individual, group or institution training. The
 * settings menu item deletes a stored preferences file and returns to LoginActivity. Back closes
 * an open drawer before anything else.
 */
package com.pelmeza.kegallmotorsauto_diagnosticclient;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.Fragment;

import app.booking.AgentListFragment;
import app.handlers.GroupClickListener;
import app.handlers.GroupDialogClickListener;
import app.handlers.IndividualClickListener;
import app.handlers.IndividualDialogClickListener;
import app.handlers.InstitutionClickListener;
import app.handlers.InstitutionTabClickListener;
import app.handlers.LogoutClickListener;
import app.handlers.RequestServiceClickListener;
import app.handlers.ServiceFragmentClickListener;
import app.handlers.ShowPanelClickListener;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.navigation.NavigationView;

import java.io.File;

public class HomeActivity extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener {
    /**
     * Public so that handler objects holding this activity can reach them.
     */
    public Button trainingButton, diagButton, logoutButton, individualButton, groupButton, institutionButton;
    public View hiddenView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        final FloatingActionButton fab = (FloatingActionButton) findViewById(R.id.fab);
        this.findViewById(R.id.login_progress);
        this.findViewById(R.id.login_form);
        this.hiddenView = this.findViewById(R.id.hidemeboss);
        this.diagButton = (Button) this.findViewById(R.id.diag);
        this.trainingButton = (Button) this.findViewById(R.id.trai);
        this.logoutButton = (Button) this.findViewById(R.id.logout);

        logoutButton.setOnClickListener(new LogoutClickListener(this));

        // Mode 0 is MODE_PRIVATE. The names fall back to 'Sample' and 'Garage', so with nothing
        // saved the header reads 'Sample Garage'.
        SharedPreferences prefs = this.getSharedPreferences("credentials", 0);
        String firstName = prefs.getString("fname", "Sample");
        String surname = prefs.getString("sname", "Garage");
        NavigationView navigationView = (NavigationView)this.findViewById(R.id.nav_view);
        // Index 0 is the navigation view's first header; the name TextView sits in that header
        // layout, so it is looked up there rather than on the activity.
        View hdView = navigationView.getHeaderView(0);
        TextView nameMeValue = (TextView)hdView.findViewById(R.id.namea);
        nameMeValue.setText(firstName + " " + surname);

        this.individualButton = (Button) findViewById(R.id.individual);
        this.groupButton = (Button) findViewById(R.id.group);
        this.institutionButton = (Button) findViewById(R.id.institution);

        this.institutionButton.setOnClickListener(new InstitutionTabClickListener(this));
        this.groupButton.setOnClickListener(new GroupClickListener(this));
        this.individualButton.setOnClickListener(new IndividualClickListener(this));

        fab.setOnClickListener(new RequestServiceClickListener(this));
        this.diagButton.setOnClickListener(new ServiceFragmentClickListener(this));
        this.trainingButton.setOnClickListener(new ShowPanelClickListener(this));
        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        // The two strings describe the open and close actions for accessibility; adding the toggle
        // as a drawer listener keeps its icon in step with drags.
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.addDrawerListener(toggle);
        // Sync the toggle indicator with the current drawer state
        toggle.syncState();

        // Drawer item taps arrive in onNavigationItemSelected below.
        navigationView.setNavigationItemSelectedListener(this);
    }

    public static View getHiddenView(HomeActivity activity)
    {
        return  activity.hiddenView;
    }
    @Override
    public void onBackPressed() {
        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        // An open drawer is closed first; otherwise the activity finishes.
        if (drawer.isDrawerOpen(Gravity.START)) {
            drawer.closeDrawer(Gravity.START);
        } else if(getSupportFragmentManager() != null){
            this.finish();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.home, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here.
        int id = item.getItemId();
        if(id == R.id.action_settings) {
            // Builds the path dataDir/shared_prefs/<name>.xml, with the name from the filnem
            // string resource, and deletes that file if it exists. It then opens LoginActivity and
            // finishes, so back does not return here.
            String fileName = this.getString(R.string.filnem);
            File prefsFile = new File(this.getApplicationContext().getApplicationInfo().dataDir + "/shared_prefs/" + fileName + ".xml");
            if(prefsFile.exists()) {
                prefsFile.delete();
            }
            this.startActivity(new Intent(this, LoginActivity.class));
            this.finish();
        }
        // Every item, settings included, is still passed to super.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // Handle navigation view item clicks here.
        int id = item.getItemId();
        if (id == R.id.nav_home) {
            // setArguments throws once a fragment's state is saved, and the guard checks for that
            // before arguments are set.
            Fragment fragment = new AgentListFragment();
            Bundle bundle = new Bundle();
            if (fragment.isAdded() && fragment.isStateSaved()) {
                throw new IllegalStateException("Fragment already active and state has been saved");
            }
            fragment.setArguments(bundle);
            FragmentTransaction fragmentTransaction = this.getSupportFragmentManager().beginTransaction();
            // replace removes whatever fragment is in the container, so repeated taps leave one
            // list; commit runs asynchronously.
            fragmentTransaction.replace(R.id.container, fragment);
            fragmentTransaction.commit();
        } else if (id == R.id.nav_gallery) {
            // Positive button is Individual, neutral is Group and negative is Institution, each
            // with its own listener holding this activity.
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle("Type");
            builder.setMessage("Choose the type of Training");
            IndividualDialogClickListener individualListener = new IndividualDialogClickListener(this);
            builder.setPositiveButton("Individual", individualListener);
            GroupDialogClickListener groupListener = new GroupDialogClickListener(this);
            builder.setNeutralButton("Group", groupListener);
            InstitutionClickListener institutionListener = new InstitutionClickListener(this);
            builder.setNegativeButton("Institution", institutionListener);
            builder.create().show();
        }

        // The drawer closes for every item, handled or not, and returning true marks the item as
        // selected.
        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        drawer.closeDrawer(Gravity.START);
        return true;
    }
}
