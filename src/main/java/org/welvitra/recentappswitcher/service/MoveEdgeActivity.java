/*
 * Opens the trigger-zone dialog for one of three edges, picked by an integer extra on the
 * launching intent. onCreate maps the extra to an edge name and showTriggerZone shows the dialog
 * through the support fragment manager. onDismiss, the activity's dismiss-listener callback,
 * finishes the activity.
 */
package org.welvitra.recentappswitcher.service;

import android.content.DialogInterface;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;

import app.triggerzone.TriggerZoneDialog;

/**
 * Shows {@link TriggerZoneDialog} for the edge picked by the trigger intent.
 */

public class MoveEdgeActivity extends AppCompatActivity implements DialogInterface.OnDismissListener {


    /**
     * Stays null unless the intent carries one of the three known codes.
     */
    private String edgeName = null;

    public MoveEdgeActivity() {
    }

    private void showTriggerZone(String name) {

        FragmentManager fm = getSupportFragmentManager();
        TriggerZoneDialog triggerZoneDialog = TriggerZoneDialog.newInstance(name);
        triggerZoneDialog.show(fm, "TriggerZone");

    }

    private int triggerIntent;

    @Override
    protected void onCreate(Bundle saveInstaceState) {
        super.onCreate(saveInstaceState);
        //get trigger intent

        triggerIntent = getIntent().getIntExtra("trigger_intent", 0);
        // Only 11, 22 and 33 map to an edge. The default 0, or any other value, leaves edgeName
        // null, so no dialog is shown.
        if (triggerIntent == 11) edgeName = "edge1";
        else if (triggerIntent == 22) edgeName = "edge2";
        else if (triggerIntent == 33) edgeName = "edge3";

        if (edgeName != null) showTriggerZone(edgeName);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        finish();
    }

}
