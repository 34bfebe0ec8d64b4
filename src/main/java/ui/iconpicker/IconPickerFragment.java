/*
 * Shows a dialog with a four-column grid of the icon images found under the iconedge asset folder,
 * and stores the user's choice for one edge in shared preferences. The edge is fixed at creation
 * by newInstance, which puts it in the arguments that onCreate reads back into edgeId.
 * onCreateView inflates the layout, fills the grid through loadIcons and wires the reset and
 * cancel buttons. Choosing an icon or pressing reset writes preference keys picked by edgeId and
 * then calls finishHost, while cancel only dismisses the dialog.
 */
package ui.iconpicker;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.AssetManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ids.LayoutIds;
import app.ids.RealmHelper;
import app.ids.ResourceIds;

import java.util.ArrayList;
import java.util.List;

public class IconPickerFragment extends DialogFragment {
    private RecyclerView iconList;
    private TextView cancelButton;
    private TextView resetButton;
    private String[] assetNames;
    private String edgeId;

    public IconPickerFragment() {

    }

    /**
     * Lists the files in the given asset folder and turns each name into folder + "/" + name, the
     * path form that BitmapLoader opens and that is saved to preferences. If listing throws,
     * assetNames stays null and the grid gets no adapter.
     */
    private void loadIcons(String folder) {
        AssetManager assets = null;
        try {
            assets = requireContext().getAssets();
            assetNames = assets.list(folder);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (assetNames != null) {
            List<String> paths = new ArrayList<>();
            for (String name : assetNames) {
                paths.add(folder + "/" + name);
            }
            assetNames = paths.toArray(new String[0]);
            IconAdapter adapter = new IconAdapter(assetNames, requireContext());
            adapter.setOnItemClickListener(new IconAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, String path) {
                    SharedPreferences sharedPreferences = getPreferences();
                    // Only edge1, edge2 and edge3 map to a key; any other edgeId writes nothing
                    // but still calls finishHost.
                    switch (edgeId) {
                        case "edge1":
                            sharedPreferences.edit().putString("set_icon_edge_1_key", path).apply();
                            break;
                        case "edge2":
                            sharedPreferences.edit().putString("set_icon_edge_2_key", path).apply();
                            break;
                        case "edge3":
                            sharedPreferences.edit().putString("set_icon_edge_3_key", path).apply();
                            break;
                    }
                    finishHost();
                }
            });
            // The layout manager and adapter are set on iconList, so this method must run after
            // onCreateView has looked that view up.
            GridLayoutManager layoutManager = new GridLayoutManager(requireContext(), 4);
            iconList.setLayoutManager(layoutManager);
            iconList.setAdapter(adapter);
        }
    }
    /**
     * Use this factory instead of the bare constructor: onCreate reads edgeId through
     * requireArguments, which throws when no arguments were set.
     */
    public static IconPickerFragment newInstance(String edgeId){
        Bundle args = new Bundle();
        args.putString("edgeId", edgeId);
        IconPickerFragment res = new IconPickerFragment();
        res.setArguments(args);
        return res;
    }
    /**
     * Every read and write goes to one private preferences file of the host activity, so the
     * fragment must be attached when this is called.
     */
    public SharedPreferences getPreferences() {
        return requireActivity().getSharedPreferences("org.welvitra.recentappswitcher.shared", Context.MODE_PRIVATE);
    }

    public void finishHost() {
        RealmHelper.notifySettingsChanged(getActivity());
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog  = super.onCreateDialog(savedInstanceState);
        // Drops the dialog's title bar so only the inflated layout shows.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        return dialog;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // edgeId is read before the view is built, so the click handlers created in onCreateView
        // can rely on it.
        edgeId = requireArguments().getString("edgeId");
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(LayoutIds.iconPickerDialog, container, false);
        resetButton =(TextView) view.findViewById(ResourceIds.resetButton);
        cancelButton = (TextView) view.findViewById(ResourceIds.cancelButton);
        iconList = (RecyclerView) view.findViewById(ResourceIds.iconList);
        loadIcons("iconedge");
        resetButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SharedPreferences sharedPreferences = getPreferences();
                // Reset stores the value "o" under both the icon key and the matching
                // move-when-off key of the chosen edge. It then notifies the host the same way a
                // selection does.
                switch (edgeId) {
                    case "edge1":
                        sharedPreferences.edit().putString("set_icon_edge_1_key", "o").apply();
                        sharedPreferences.edit().putString("value_reset_icon_1_move_when_off", "o").apply();
                        break;
                    case "edge2":
                        sharedPreferences.edit().putString("set_icon_edge_2_key", "o").apply();
                        sharedPreferences.edit().putString("value_reset_icon_2_move_when_off", "o").apply();
                        break;
                    case "edge3":
                        sharedPreferences.edit().putString("set_icon_edge_3_key", "o").apply();
                        sharedPreferences.edit().putString("value_reset_icon_3_move_when_off", "o").apply();
                        break;
                }
                finishHost();
            }
        });
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }
}
