/*
 * Runs a screen that lists stored stage items such as web links and lets the user add, edit,
 * delete, open and re-icon them. User input goes out through PublishProcessor relays that the
 * observe* methods expose: taps, search text, an initial load signal and picked gallery images.
 * Results come back through the LinkWebScreen callbacks such as showItems, showPending, runAction
 * and openUri. The activity owns one Realm instance for its own lookups and for saving icons. It
 * remembers the target of an icon change in SharedPreferences, so a gallery image that arrives
 * later through onActivityResult can be applied to that target.
 */
package org.welvitra.recentappswitcher.linkweb;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SearchView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.view.ContextThemeWrapper;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.model.Record;
import app.model.StageItem;

import org.welvitra.recentappswitcher.IconPackManager;
import app.ids.ColorIds;
import common.R;
import app.ids.RealmHelper;

import databinding.LinkWebBinding;
import app.shortcut.list.AppListAdapter2;
import app.mvp.BaseActivity;
import app.injection.LinkWebComponent;
import app.injection.LinkWebModule;
import app.di.ActivityModule;

import io.realm.Realm;
import io.realm.RealmList;
import io.realm.RealmResults;

import java.util.HashMap;
import java.util.List;
import java.util.Objects;

import org.welvitra.recentappswitcher.eraserphoto.ListStickersActivity;
import org.welvitra.recentappswitcher.setItemIcon.SetItemIconViewControll;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.simplelist.MaterialSimpleListAdapter;
import com.afollestad.materialdialogs.simplelist.MaterialSimpleListItem;

import io.reactivex.functions.Consumer;
import io.reactivex.processors.PublishProcessor;

/**
 * Implements the screen side of LinkWebPresenter; the presenter field is cast to LinkWebPresenter
 * at each use.
 */
public class LinkWebView extends BaseActivity implements LinkWebPresenter.LinkWebScreen{

    /**
     * Assigned in setupLayout and read by onCreate, so it must be set before onCreate runs its
     * listener setup.
     */
    protected LinkWebBinding binding;

    public AppListAdapter2 adapter;
    /**
     * Opened with the default configuration when the activity is constructed and closed only by
     * closeRealm; getSelectedItems and openUri use it.
     */
    private final Realm realm = Realm.getDefaultInstance();
    /**
     * Carries tapped items when the screen was opened with haveSlot; a PublishProcessor delivers
     * only to subscribers present at emission time.
     */
    public PublishProcessor slotItemsRelay = PublishProcessor.create();
    /**
     * Carries tapped items when the screen was opened with haveFolder but not haveSlot;
     * observeSelection exposes it.
     */
    public PublishProcessor folderItemsRelay = PublishProcessor.create();

    /**
     * Raw URL and name from the add dialog; they keep the values of the last positive click.
     */
    private  String url;
    private  String name;
    IconPackManager.IconPack selectedApp;
    /**
     * Value of the "slotID" intent extra, passed to updateSlotItem when an item is selected.
     */
    private String slotId;
    /**
     * Items of the folder record found by getSelectedItems; stays null until a folder record with
     * folderId is found.
     */
    private RealmList folder;
    /**
     * Value of the "folderID" intent extra, used to look up the folder record in bindRealm and
     * getSelectedItems.
     */
    private String folderId;

    /**
     * Gets Singleton.INSTANCE once in onCreate as a load signal with no payload; observeLabel
     * exposes it.
     */
    public PublishProcessor refreshRelay = PublishProcessor.create();
    /**
     * Gets every query text change from the search view; observeSearch exposes it.
     */
    public PublishProcessor searchRelay = PublishProcessor.create();
    /**
     * Gets the content Uri of a picked gallery image; observeUri exposes it.
     */
    public PublishProcessor imageRelay = PublishProcessor.create();
    /**
     * Slot mode routes taps to slotItemsRelay and takes precedence over folder mode.
     */
    private boolean haveSlot = false;
    private boolean haveFolder = false;
    /**
     * Target of the pending icon change: either an item name with its state, or a folder slot id
     * with state -1; runAction sets them and openStickerPicker reads them.
     */
    private String pickedItemId = null;
    private String pickedFolderId = null;
    private int pickedState = -1;

    @Override
    protected void injectDependencies() {
        LinkWebComponent.builder()
                .activityModule(new ActivityModule(this))
                .linkWebModule(new LinkWebModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void onDataCleared() {

    }

    @Override
    public void showPending(PendingAction pendingAction) {
        try {
            startActivity(
                    (SetItemIconViewControll.Companion.newIntent(
                            pendingAction.slotId,null,this,
                            ( pendingAction.slot != null)?pendingAction.slot.name:null,
                            ( pendingAction.slot != null)?pendingAction.slot.packageName:null,
                            pendingAction.action
                    )));
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    protected void setupLayout() {
        // Inflates the layout and keeps the binding, so views are reached through binding fields
        // rather than findViewById.
        setContentView((binding = LinkWebBinding.inflate(getLayoutInflater())).getRoot());
    }

    @Override
    public Context getContext2(){
        return this;
    }

    private void onCloseClick(View view) { this.closeScreen();}
    private void onAddClick(View view) {
        this.showAddLinkDialog();
    }


    /**
     * Builds the add dialog and takes the name and URL fields from its custom view. requireNonNull
     * throws if the dialog has no custom view.
     */
    public void showAddLinkDialog(){
        MaterialDialog.Builder builder = createEditDialog();
        MaterialDialog dialog = builder.build();
        View customView = dialog.getCustomView();
        Objects.requireNonNull(customView);
        EditText nameEditText = customView.findViewById(R.id.edit_dialog_name_edittext);
        EditText urlEditText = customView.findViewById(R.id.link_dialog_url_edittext);

        builder.onPositive(new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(MaterialDialog dialog, DialogAction choiceItem) {
                LinkWebView.this.url = urlEditText.getText().toString();
                LinkWebView.this.name = nameEditText.getText().toString();

                //adjust url
                if (!LinkWebView.this.url.startsWith("http://") && !LinkWebView.this.url.startsWith("https://")){
                    LinkWebView.this.url = "https://" + LinkWebView.this.url;
                }


                //get first character
                String newLabel = (LinkWebView.this.name.length() > 0)?LinkWebView.this.name.substring(0,1).toUpperCase():"";
                TextView textView = ((LinkWebPresenter) presenter).createLabelView(newLabel);

                // An empty name stores nothing and only shows a toast; otherwise the link is added
                // and the list is reloaded from a fresh query with the current folder.
                if (!LinkWebView.this.name.isEmpty()){
                    ((LinkWebPresenter) presenter).addLinkWeb(LinkWebView.this.name,LinkWebView.this.url,textView);
                    showItems(((LinkWebPresenter) presenter).queryLinkWebs(), LinkWebView.this.folder);

                }else {
                    showToast(getString(R.string.add_stage_item_name_empty));
                }

                // Hides the keyboard whichever branch ran.
                refresh();

            }
        });

        // Neutral button is the cancel action: it closes the dialog and hides the keyboard without
        // saving.
        builder.onNeutral(new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(MaterialDialog dialog, DialogAction choiceItem) {
                dialog.dismiss();
                refresh();
            }
        });

        dialog.show();
    }



    @Override
    public void closeRealm() {
        // Closes this activity's own Realm; after this, getSelectedItems and openUri can no longer
        // query or write through it.
        realm.close();
    }

    @Override
    public void bindRealm(Realm realm1) {
        Record slot = realm1.where(Record.class).equalTo("slotId",folderId).findFirst();

        if (slot != null && slot.getType().equals("folder_") && !slot.isActive()){
            RealmHelper.showFolderItems(slot, realm1,this, selectedApp);
        }
    }

    @Override
    public RealmList getSelectedItems() {
        Record slot = realm.where(Record.class).equalTo("slotId",folderId).findFirst();
        if (slot != null && slot.getType().equals("folder_")){
            folder = slot.getItems();
        }

            return folder;
    }

    @Override
    public void showItems(RealmResults items, RealmList realmFolder) {
        adapter.setItems(items);
        if (realmFolder != null){
            adapter.setFolder(realmFolder);
        }

        adapter.notifyDataSetChanged();
    }



    @Override
    public void showEmpty() {
        adapter.notifyDataSetChanged();

    }

    @Override
    public PublishProcessor observeSelection() {
        return folderItemsRelay;

    }

    @Override
    public PublishProcessor observeLabel() {
        return refreshRelay;

    }

    @Override
    public void clear() {

    }

    @Override
    public void refresh() {
        InputMethodManager imm =(InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);

        if(getCurrentFocus() != null && getCurrentFocus().getWindowToken()!= null) {
            if (imm != null)
                imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
        }
    }

    @Override
    public Context getContext(){
        return this;
    }

    @Override
    public void setLoading(boolean loading) {

    }

    /**
     * Two-entry menu whose array order matches the switch: index 0 opens the edit dialog and index
     * 1 asks to confirm deletion.
     */
    public void showItemOptions(StageItem item) {

        AlertDialog.Builder builder = new AlertDialog.Builder(
                new ContextThemeWrapper(this,
                        R.style.AlertDialogTheme_OneLine));
        builder.setTitle(R.string.task_contextual_menu_title);
        builder.setItems(
                new CharSequence[]
                        {
                                getString(R.string.popup_edit_item),
                                getString(R.string.action_delete_item)
                        },
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which)
                    {
                        switch (which)
                        {
                            case 0:
                                showEditDialog(item);
                                break;

                            case 1:
                                confirmDelete(item);
                                break;
                        }
                    }
                });
        builder.create().show();

    }

    @Override
    public void onItemSelected(StageItem item) {
        ((LinkWebPresenter) presenter).updateSlotItem(item, slotId);
    }

    public void closeScreen(){
        this.finish();
    }

    @Override
    public void runAction(StageItem item, Record slot, int state) {

        MaterialSimpleListAdapter dialog = new MaterialSimpleListAdapter(new MaterialSimpleListAdapter.Callback() {
            @Override
            public void onMaterialListItemSelected(MaterialDialog dialog, int position, MaterialSimpleListItem optionItem) {

                // Icon-pack rows carry their IconPack as tag; the fixed rows set none.
                IconPackManager.IconPack appInfo = (IconPackManager.IconPack) optionItem.getTag();

                switch ((int)optionItem.getId()){
                    // An item target takes precedence over a slot target; with neither, the option
                    // does nothing.
                    case 0:
                        if (item != null){
                            ((LinkWebPresenter) presenter).showPendingAction(new PendingAction(appInfo,item.getName(),state));
                        }else if (slot != null){
                            ((LinkWebPresenter) presenter).performAction(appInfo,slot);
                        }
                        break;
                    // Request code 55 is the one onActivityResult checks for the picked image.
                    case 1:
                        try {
                            Intent intent = new Intent(Intent.ACTION_PICK);
                            intent.setType("image/*");
                            startActivityForResult(intent,55);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        break;
                    case 2:
                        openStickerPicker();
                        break;
                }
                dialog.dismiss();
            }
        });

        // When both item and slot are null, the picked fields keep the values from an earlier
        // call.
        if (item != null){
            pickedItemId = item.getName();
            pickedFolderId = null;
            pickedState = state;
        }else if (slot != null){
            pickedItemId = null;
            pickedFolderId = slot.getSlotId();
            pickedState = -1;
        }
        // Remember the target so the picked gallery image can be applied to it in openUri
        SharedPreferences sharedPreferences = getPrefs();
        // Three separate edits, each applied on its own; storing a null string removes that key,
        // so openUri then reads its null default.
        sharedPreferences.edit().putString("item_id_current_gallery_key",pickedItemId).apply();
        sharedPreferences.edit().putString("folder_id_current_gallery_key",pickedFolderId).apply();
        sharedPreferences.edit().putInt("item_state_current_gallery_key",pickedState).apply();

        IconPackManager m = new IconPackManager();
        Context context = this;
        m.setContext(context);
        List<IconPackManager.IconPack> mapOfApp = m.getAvailableIconPacks(true);

        // Ids 0, 1 and 2 of the fixed rows are the values the selection switch matches on.
        MaterialSimpleListItem optionItem = new MaterialSimpleListItem.Builder(this)
                .content(R.string.set_up_item_change_icon)
                .iconPadding(4)
                .icon(R.drawable.ic_just_w_small)
                .backgroundColor(-1)
                .id(0L)
                .build();

        dialog.add(optionItem);

        optionItem = new MaterialSimpleListItem.Builder(this)
                .content(R.string.set_up_item_custom_icon_from_gallery)
                .iconPadding(4)
                .icon(R.drawable.ic_category_a)
                .backgroundColor(-1)
                .id(1L)
                .build();

        dialog.add(optionItem);

        optionItem = new MaterialSimpleListItem.Builder(this)
                .content(R.string.set_up_sticker_from_gallery)
                .iconPadding(4)
                .icon(R.drawable.ic_category_b)
                .backgroundColor(-1)
                .id(2L)
                .build();

        dialog.add(optionItem);

        Drawable icon = null;
        for (IconPackManager.IconPack appInfo : mapOfApp) {

            // Reset on each pass so that a pack whose package is not installed shows no icon
            // instead of the previous pack's icon.
            icon = null;
            try {
                PackageManager pm = this.getPackageManager();
                Objects.requireNonNull(appInfo);
                icon = pm.getApplicationIcon(appInfo.packageName);
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
            MaterialSimpleListItem.Builder itemBuilder = new MaterialSimpleListItem.Builder(this);
            Objects.requireNonNull(appInfo);
            optionItem = itemBuilder
                    .content(appInfo.name)
                    .iconPadding(4)
                    .icon(icon)
                    .backgroundColor(-1)
                    .tag(appInfo)
                    .build();

            dialog.add(optionItem);
        }


        // The adapter built above becomes the dialog's list, so each tap goes to the callback at
        // the top of this method.
        new MaterialDialog.Builder(this)
                .adapter(dialog, null)
                .backgroundColor(getResources().getColor(ColorIds.colorSix))
                .titleColor(getResources().getColor(ColorIds.colorFourteen))
                .itemsColor(getResources().getColor(ColorIds.colorFifteen))
                .title(R.string.popup_item_menu)
                .show();

    }

    /**
     * Passes the remembered item and slot ids. The state extra is sent only when positive, so the
     * folder target's -1 is left out.
     */
    public void openStickerPicker() {
        try {
            Intent intent = new Intent(this, ListStickersActivity.class);
            intent.putExtra("itemId", pickedItemId);
            intent.putExtra("slotId", pickedFolderId);
            if (pickedState > 0){
                intent.putExtra("state", pickedState);
            }
            startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void performSlotAction(IconPackManager.IconPack appInfo, Record slot) {
        try {
            startActivity(
                    (SetItemIconViewControll.Companion.newIntent(
                            null, slot.getSlotId(),this,
                            null,
                            (appInfo == null)?null:appInfo.packageName,
                            -1
                    )));
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void openUri(Uri uri) {

        try {
            Bitmap selectedBitmap =MediaStore.Images.Media
                   .getBitmap(getContext2().getContentResolver(), uri)
               .copy(Bitmap.Config.ARGB_8888,false);

            // Filtering is off, so scaling samples pixels without smoothing.
            selectedBitmap = Bitmap. createScaledBitmap(selectedBitmap, 512, 512, false);

            // The "changeIconShape" preference chooses between two parameter sets passed to
            // RealmHelper.shapeBitmap.
            selectedBitmap = getPrefs().getBoolean("changeIconShape",false)?
                RealmHelper.shapeBitmap(selectedBitmap,-1,256,10,this):
                RealmHelper.shapeBitmap(selectedBitmap,-1,30,10,this);

            SharedPreferences sharedPreferences = getPrefs();
            // Reads back the target stored by runAction; missing keys give null ids and state -1.
            String itemId = sharedPreferences.getString("item_id_current_gallery_key",null);
            String folderId = sharedPreferences.getString("folder_id_current_gallery_key",null);
            int state = sharedPreferences.getInt("item_state_current_gallery_key",-1);

            Bitmap finalSelectedBitmap = selectedBitmap;
            // The write runs synchronously on this Realm; an exception inside it cancels the
            // transaction and lands in the catch below.
            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    RealmHelper.saveIconBitmap(realm, finalSelectedBitmap,itemId,folderId,state);
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }





    /**
     * Positive saves the edited label and, for "link_web" items, also the URL after normalizeUrl.
     * Neutral opens the item instead.
     */
    public void showEditDialog(StageItem stageItem){

        MaterialDialog.Builder builder = createLinkDialog(true);

        builder.onPositive(new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(MaterialDialog dialog, DialogAction choiceItem) {
                ((LinkWebPresenter) presenter).assignItemToSlot(stageItem,
                        ((EditText)dialog.getCustomView()
                                .findViewById(R.id.link_dialog_name_edittext))
                                .getText().toString());

                if (stageItem.getType().equals("link_web")){
                    String url = ((EditText) dialog.getCustomView()
                            .findViewById(R.id.link_dialog_url_edittext))
                            .getText().toString();

                    url = normalizeUrl(url);
                    ((LinkWebPresenter) presenter).renameItem(stageItem, url);

                }
            }
        });
        builder.onNeutral(new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(MaterialDialog dialog, DialogAction choiceItem) {
                ((LinkWebPresenter) presenter).openItem(stageItem);
            }
        });
        // The dialog is shown first and its fields are filled afterwards, because the custom view
        // is reached through the built dialog.
        final MaterialDialog dialog = builder.build();
        dialog.show();

        View customView = dialog.getCustomView();
        Objects.requireNonNull(customView);
        ((EditText)customView.findViewById(R.id.link_dialog_name_edittext)).setText(stageItem.getLabel());

        bindItemActions(stageItem,customView,dialog);

        LinearLayout urlLayout = customView.findViewById(R.id.link_dialog_url_container);

        // The URL row is shown and prefilled only for "link_web" items; other types hide it.
        if (stageItem.getType().equals("link_web")){
            urlLayout.setVisibility(View.VISIBLE);
            ((EditText)customView.findViewById(R.id.link_dialog_url_edittext))
                    .setText(stageItem.getUrl());
        }else {
            urlLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Add dialog: add_group_dialog layout not wrapped in a scroll view, OK as positive and cancel
     * as neutral.
     */
    private MaterialDialog.Builder createEditDialog() {

        MaterialDialog.Builder builder = new MaterialDialog.Builder(getContext2())
                .title(R.string.link_dialog_title_add)
                .titleColor(getResources().getColor(ColorIds.colorFourteen))
                .backgroundColor(getResources().getColor(ColorIds.colorSix))

                .customView(R.layout.add_group_dialog,false)
                .positiveText(R.string.ok);
        builder.neutralText(R.string.cancel);

        return builder;
    }
    /**
     * Chooses how many launch icons the edit dialog shows. Each icon launches the item with its
     * state number and then closes the dialog.
     */
    private void bindItemActions(StageItem stageItem, View customView, final MaterialDialog dialog) {
        ImageView addImageButton = customView.findViewById(R.id.link_add_image_button);
        LinearLayout actionsContainer = customView.findViewById(R.id.link_actions_container);
        ImageView actionIconA = customView.findViewById(R.id.link_action_icon_a);
        ImageView actionIconB = customView.findViewById(R.id.link_action_icon_b);
        ImageView actionIconC = customView.findViewById(R.id.link_action_icon_c);
        int kind = 1;

        // Actions of some kinds offer two or three variants, everything else a single icon
        if (stageItem.getType().equals("action_")){
            if (stageItem.getPriority() == 0 || stageItem.getPriority() == 1 ||
                    stageItem.getPriority() == 3 || stageItem.getPriority() == 16){
                kind = 2;
            }else if (stageItem.getPriority() == 15){
                kind = 3;
            }
        }

        switch (kind){
            case 1:
                // Single-icon layout shows the item's own icon, and a tap launches it with state
                // 1.
                addImageButton.setVisibility(View.VISIBLE);
                actionsContainer.setVisibility(View.GONE);
                RealmHelper.setItemIcon(stageItem,this,addImageButton,getPackageManager(), selectedApp,false);
                addImageButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ((LinkWebPresenter) presenter).launchAction(stageItem,1);
                        dialog.dismiss();
                    }
                });
                break;
            case 2:
                addImageButton.setVisibility(View.GONE);
                actionsContainer.setVisibility(View.VISIBLE);
                RealmHelper.setStateIcon(stageItem, actionIconA,this,1);
                RealmHelper.setStateIcon(stageItem, actionIconB,this,2);
                // Third icon is hidden because only states 1 and 2 apply to this kind.
                actionIconC.setVisibility(View.GONE);

                actionIconA.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ((LinkWebPresenter) presenter).launchAction(stageItem,1);
                        dialog.dismiss();
                    }
                });
                actionIconB.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ((LinkWebPresenter) presenter).launchAction(stageItem,2);
                        dialog.dismiss();
                    }
                });
                break;
            case 3:
                addImageButton.setVisibility(View.GONE);
                actionsContainer.setVisibility(View.VISIBLE);
                // Third icon is made visible again in case the view was hidden before.
                actionIconC.setVisibility(View.VISIBLE);

                RealmHelper.setStateIcon(stageItem, actionIconA,this,1);
                RealmHelper.setStateIcon(stageItem, actionIconB,this,2);
                RealmHelper.setStateIcon(stageItem, actionIconC,this,3);

                actionIconA.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ((LinkWebPresenter) presenter).launchAction(stageItem,1);
                        dialog.dismiss();
                    }
                });
                actionIconB.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ((LinkWebPresenter) presenter).launchAction(stageItem,2);
                        dialog.dismiss();
                    }
                });
                actionIconC.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ((LinkWebPresenter) presenter).launchAction(stageItem,3);
                        dialog.dismiss();
                    }
                });
                break;
        }
    }
    /**
     * Edit dialog uses the quick-search link layout; the neutral button exists only in edit mode,
     * which is the mode showEditDialog asks for.
     */
    private MaterialDialog.Builder createLinkDialog(boolean editMode){

        MaterialDialog.Builder builder = new MaterialDialog.Builder(getContext2())
                .title(R.string.link_dialog_title_edit)
                .customView(R.layout.add_quicksearch_link_dialog,false)

                .backgroundColor(getResources().getColor(ColorIds.colorSix))
                .titleColor(getResources().getColor(ColorIds.colorFourteen))
                .positiveText(R.string.ok);
        if (editMode){
            builder.neutralText(R.string.edit_dialog_positive_button_text);
        }
        return builder;

    }
    /**
     * Deletion happens only on the positive button; cancel just dismisses, so a swipe that led
     * here leaves the item in place.
     */
    private void confirmDelete(StageItem stageItem){
        MaterialDialog.Builder builder = new MaterialDialog.Builder(getContext2())
                .title(R.string.action_delete_item)
                .content(R.string.delete_confirm_message)
                .backgroundColor(getResources().getColor(ColorIds.colorSix))
                .titleColor(getResources().getColor(ColorIds.colorFourteen))
                .contentColor(getResources().getColor(ColorIds.colorFifteen))
                .neutralText(R.string.cancel)
                .onNeutral(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction choiceItem) {
                        dialog.dismiss();
                    }
                })
                .positiveText(R.string.ok)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction choiceItem) {
                        ((LinkWebPresenter) presenter).deleteItem(stageItem);
                    }
                });

        builder.show();
    }
    private String normalizeUrl(String url){
        if (!url.startsWith("http://") && !url.startsWith("https://")){
            url = "https://" + url;
        }
        return url;
    }

    private void showToast(String text){
        Toast.makeText(this,text,Toast.LENGTH_SHORT).show();
    }

    @Override
    public PublishProcessor observeItems() {
        return slotItemsRelay;
    }

    @Override
    public PublishProcessor observeSearch() {
        return searchRelay;
    }

    @Override
    public PublishProcessor observeUri(){
        return imageRelay;
    }



    @Override
    public void finishSelection() {
        RealmHelper.resetSelection(this);
        LinkWebView.this.finish();
    }



    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK){

            switch (requestCode){
                case 55:
                    Uri picUri = data.getData();
                    imageRelay.onNext(picUri);
                    break;
            }
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding.closeButton.setOnClickListener(this::onCloseClick);
        binding.addButton.setOnClickListener(this::onAddClick);

        haveSlot = getIntent().getBooleanExtra("haveSlot",false);
        slotId = getIntent().getStringExtra("slotID");
        haveFolder = getIntent().getBooleanExtra("haveFolder",false);
        folderId = getIntent().getStringExtra("folderID");

        binding.recyclerView.setAdapter(adapter);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));

        //init data
        refreshRelay.onNext(LinkWebView.Singleton.INSTANCE);

        // The folder items are loaded up front only when the screen was opened for a folder.
        if (haveFolder){
            getSelectedItems();
        }

        // Routing order: slot mode wins, then folder mode, and otherwise the options menu for the
        // item opens.
        adapter.clickEvents().subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object clicked) {
                StageItem item = (StageItem) clicked;
                if (haveSlot){
                    slotItemsRelay.onNext(item);
                }else if (haveFolder){
                    folderItemsRelay.onNext(item);
                }else {
                    showItemOptions(item);
                }
            }
        });

        binding.searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Emits on every change, including the empty string when the field is cleared;
                // returning false keeps the SearchView's default handling.
                searchRelay.onNext(newText);
                return false;
            }
        });

        // Drag flags are 0, so rows can only be swiped left or right, never moved.
        new ItemTouchHelper(new ItemTouchHelper.SimpleCallback(0,
                ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT) {
            @Override
            public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
                return false;
            }

            @Override
            public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
                // The notify puts the swiped row back on screen; the item is removed only if the
                // delete dialog is confirmed.
                StageItem item = (StageItem) adapter.getItem(viewHolder.getAdapterPosition());
                confirmDelete(item);
                adapter.notifyDataSetChanged();
            }

        }).attachToRecyclerView(binding.recyclerView);

    }

    /**
     * Single-value enum used as a payload-free signal on refreshRelay.
     */
    enum Singleton {
        INSTANCE;
    }

}
