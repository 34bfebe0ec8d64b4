/*
 * An abstract activity that acts as the view side of a SlotPresenter. It shows a Realm-backed list
 * of slots in a RecyclerView and turns presenter calls into MaterialDialog menus, edit dialogs and
 * launches of other screens. User choices go back to the presenter in one of two ways: as direct
 * calls on the presenter field, which is cast to SlotPresenter everywhere, or as values pushed
 * into the PublishProcessor fields that the presenter reads through the get...Subject methods.
 * Setting a custom icon takes several steps: moveItemToSlot records the target in fields and
 * SharedPreferences, the gallery result is emitted on pickedImage, and showImage reads the stored
 * keys back to save the reshaped bitmap. Clicks on slots reach the presenter only after
 * setupAdapter has subscribed to the adapter.
 */
package app.shortcuts;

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
import android.util.Log;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.view.ContextThemeWrapper;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.shortcuts2.ShortcutsFragment;
import app.model.Node;
import app.model.Record;
import app.model.StageItem;

import io.realm.OrderedRealmCollection;
import io.realm.Realm;

import app.ids.ColorIds;
import app.ids.DrawableIds;
import app.ids.LayoutIds;
import app.ids.MenuIds;
import app.ids.RealmHelper;
import app.ids.ResourceIds;
import app.ids.StringResIds;
import app.ids.ThemeResIds;

import java.util.HashMap;
import java.util.List;

import app.mvp.AppSelectableAdapter;
import app.mvp.BaseActivity;
import app.mvp.ListState;
import app.common.SpacingDecoration;

import org.welvitra.recentappswitcher.IconPackManager;
import org.welvitra.recentappswitcher.Utility;
import org.welvitra.recentappswitcher.utils.extensionFunction.ViewKtKt;
import org.welvitra.recentappswitcher.eraserphoto.ListStickersActivity;
import org.welvitra.recentappswitcher.folderSetting.FolderSettingView;
import org.welvitra.recentappswitcher.linkweb.LinkWebView;
import org.welvitra.recentappswitcher.setItemIcon.SetItemIconViewControll;
import org.welvitra.recentappswitcher.setItems.SetItemsViewControll;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.simplelist.MaterialSimpleListAdapter;
import com.afollestad.materialdialogs.simplelist.MaterialSimpleListItem;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.processors.PublishProcessor;

public abstract class ItemsActivity extends BaseActivity implements SlotPresenter.SlotView {
    private static final String TAG = "n";
    protected ImageButton addButton;
    protected TextView titleView;
    public RecyclerView recyclerView;
    protected AppSelectableAdapter adapter;
    /**
     * Set from outside through ItemsActivityAccessors and handed to each RealmHelper icon call, so
     * it must be assigned before any dialog that draws an icon is opened.
     */
    IconPackManager.IconPack defaultApp;
    /**
     * The decoration now attached to recyclerView; setupAdapter keeps it here so it can remove it
     * before adding a new one.
     */
    protected SpacingDecoration touchHelper;
    /**
     * The one live subscription to the adapter's item clicks; subscribeToSelection replaces it and
     * clear disposes it.
     */
    protected Disposable subscription;
    /**
     * Holds only the grid manager created by the most recent createSpacingDecoration call with
     * view type 1.
     */
    protected GridLayoutManager gridLayoutManager;

    /**
     * Opened when the activity is constructed and used by showImage for its write transaction; it
     * stays open until closeRealm is called.
     */
    private Realm realm = Realm.getDefaultInstance();
    /**
     * The target of the current icon pick, set by moveItemToSlot: an item with its state, or a
     * folder with state -1. openStickerList reads these fields, while showImage reads the copies
     * kept in SharedPreferences.
     */
    private String itemId = null;
    private String folderId = null;
    private int itemState = -1;

    /**
     * Read from the launching intent in onCreate; may be null when the extra is absent.
     */
    protected String collectionId;

    /**
     * These streams are exposed by crossed getters: circleSlots by getTitleSubject, quickSlots by
     * getDragSubject, gridSlots by getSlotClickSubject, recentSlots by getTouchSubject and
     * favoriteSlots by getItemSelectSubject. The first three are also handed to the
     * ItemTouchHelper callback in onCreate.
     */
    PublishProcessor circleSlots = PublishProcessor.create();
    PublishProcessor quickSlots = PublishProcessor.create();
    PublishProcessor gridSlots = PublishProcessor.create();
    PublishProcessor recentSlots = PublishProcessor.create();
    PublishProcessor favoriteSlots = PublishProcessor.create();
    /**
     * Carries the Uri chosen in the gallery picker from onActivityResult to whoever subscribes
     * through getImageSubject.
     */
    public PublishProcessor pickedImage = PublishProcessor.create();

    private String ensureHttpScheme(String source) {
        return (!source.startsWith("http://") && !source.startsWith("https://"))
                ? ("https://" + source)
                : source;
    }

    /**
     * Fills the edit dialog's icon area. Each clickable icon forwards its state number (1, 2 or 3)
     * to handleItemClick and then closes the dialog, so the dialog's Save button is never reached
     * from these views.
     */
    private void bindOptionViews(StageItem item, View root, MaterialDialog dialog) {
        ImageView iconView = root.findViewById(ResourceIds.itemIcon);
        LinearLayout optionsLayout = root.findViewById(ResourceIds.stateIconsLayout);
        ImageView eyeView = root.findViewById(ResourceIds.stateIconFirst);
        ImageView cardView = root.findViewById(ResourceIds.stateIconSecond);
        ImageView headerView = root.findViewById(ResourceIds.stateIconThird);

        // Some actions have two or three states, each with its own icon
        String itemType = item.getType();
        // Only "action_" items can have several states. For example, action 3 gives mode 2 with
        // two state icons, action 15 gives mode 3 with three, and action 7 or any other type keeps
        // the single icon.
        int viewMode = 1;
        if (itemType.equals("action_")) {
            if (item.getAction() == 0 || item.getAction() == 1 || item.getAction() == 3 || item.getAction() == 16) {
                viewMode = 2;
            } else if (item.getAction() == 15) {
                viewMode = 3;
            }
        }

        // The three cases swap which views are visible. The same layout serves every item type, so
        // each case must reset the visibility that another case may have changed.
        switch (viewMode) {
            case 1:
                iconView.setVisibility(View.VISIBLE);
                optionsLayout.setVisibility(View.GONE);
                // With the last argument false, the single icon is drawn through setItemIcon
                // rather than the per-state setStateIcon used by the other modes.
                RealmHelper.setItemIcon(
                        item,
                        this,
                        iconView,
                        this.getPackageManager(),
                        this.defaultApp,
                        false
                );
                iconView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        ((SlotPresenter) presenter).handleItemClick(item, 1);
                        dialog.dismiss();
                    }
                });
                break;
            case 2:
                iconView.setVisibility(View.GONE);
                optionsLayout.setVisibility(View.VISIBLE);
                RealmHelper.setStateIcon(item, eyeView, this, 1);
                RealmHelper.setStateIcon(item, cardView, this, 2);
                // The two-state layout still contains the third view, so it is hidden here; mode 3
                // shows it again.
                headerView.setVisibility(View.GONE);
                eyeView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        ((SlotPresenter) presenter).handleItemClick(item, 1);
                        dialog.dismiss();
                    }
                });
                cardView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        ((SlotPresenter) presenter).handleItemClick(item, 2);
                        dialog.dismiss();
                    }
                });
                break;
            case 3:
                iconView.setVisibility(View.GONE);
                optionsLayout.setVisibility(View.VISIBLE);
                headerView.setVisibility(View.VISIBLE);
                RealmHelper.setStateIcon(item, eyeView, this, 1);
                RealmHelper.setStateIcon(item, cardView, this, 2);
                RealmHelper.setStateIcon(item, headerView, this, 3);
                eyeView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        ((SlotPresenter) presenter).handleItemClick(item, 1);
                        dialog.dismiss();
                    }
                });
                cardView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        ((SlotPresenter) presenter).handleItemClick(item, 2);
                        dialog.dismiss();
                    }
                });
                headerView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        ((SlotPresenter) presenter).handleItemClick(item, 3);
                        dialog.dismiss();
                    }
                });
                break;
            default:
                break;
        }
    }

    // Builder with standard dialog appearance
    private MaterialDialog.Builder createDialogBuilder(boolean useAlternateThumb) {
        // Every edit dialog uses the dialog_edit_item layout and a Save positive button. The
        // neutral button exists only when the flag is true, and callers read the label and link
        // fields from this layout by id.
        MaterialDialog.Builder builder = new MaterialDialog.Builder(this)
                .title(StringResIds.slotActionDialogTitle)
                .customView(LayoutIds.dialog_edit_item, false)
                .backgroundColor(getResources().getColor(ColorIds.colorDarkV2FemaleSub))
                .titleColor(getResources().getColor(ColorIds.colorV2_secondary_female_normal))
                .positiveText(StringResIds.save);
        // Callers pass true only when Utility.isFree is false.
        if (useAlternateThumb) {
            builder.neutralText(StringResIds.action_panel_dialog_open);
        }
        return builder;
    }

    @Override
    public PublishProcessor getDragSubject() {
        return quickSlots;
    }

    @Override
    public void showSlotOptions(int slot, boolean allowOpen, boolean isQuickSlot, boolean allowDelete) {
        // Each row's id picks the presenter call in the callback below. Row order: quick slots
        // show the id 3 row, then the id 2 row; other slots show ids 0, 4, 5, then 1 only if
        // allowDelete, then 2. So allowDelete has no effect on quick slots, and openFolder is
        // reached only from a quick slot.
        MaterialSimpleListAdapter adapter = new MaterialSimpleListAdapter(new MaterialSimpleListAdapter.Callback() {
            @Override
            public void onMaterialListItemSelected(MaterialDialog dialog, int pos, MaterialSimpleListItem bean) {
                int key = (int) bean.getId();
                // Cases 0 to 5 line up with the numbers given to id(...) on the rows built below,
                // so keep the two in step. Any other number only closes the dialog.
                switch (key) {
                    case 0:
                        ((SlotPresenter)presenter).clearSlot(slot);
                        break;
                    case 1:
                        ((SlotPresenter)presenter).removeSlot(slot);
                        break;
                    case 2:
                        ((SlotPresenter)presenter).editSlot(slot);
                        break;
                    case 3:
                        ((SlotPresenter)presenter).openFolder(slot);
                        break;
                    case 4:
                        ((SlotPresenter)presenter).assignSlot(slot);
                        break;
                    case 5:
                        ((SlotPresenter)presenter).selectSlot(slot);
                        break;
                }
                dialog.dismiss();
            }
        });

        // The third row differs by slot kind: quick slots get an execute row with id 3, and other
        // slots get a switch row with id 5. The id is attached only when the row is added below.
        MaterialSimpleListItem.Builder execOption;
        long execOptionId;
        if (isQuickSlot) {
            execOption = new MaterialSimpleListItem.Builder(this)
                    .content(StringResIds.actionExecute)
                    .iconPadding(4)
                    .icon(DrawableIds.icon_play)
                    .backgroundColor(-1);
            execOptionId = 3L;
        }
        else {
            adapter.add(new MaterialSimpleListItem.Builder(this)
                    .content(StringResIds.actionSettings)
                    .iconPaddingDp(4)
                    .icon(DrawableIds.icon_play)
                    .backgroundColor(-1)
                    .id(0L)
                    .build());

            adapter.add(new MaterialSimpleListItem.Builder(this)
                    .content(StringResIds.actionChange)
                    .iconPaddingDp(4)
                    .icon(DrawableIds.icon_change)
                    .backgroundColor(-1)
                    .id(4L)
                    .build());

            execOption = new MaterialSimpleListItem.Builder(this)
                    .content(StringResIds.actionSwitch)
                    .icon(DrawableIds.icon_refresh)
                    .iconPadding(4)
                    .backgroundColor(-1);
            execOptionId = 5L;
        }

        // After this row, a non-quick slot list reads settings, change, switch, with optional
        // clear and the final id 2 row still to come.
        adapter.add(execOption.id(execOptionId).build());
        if (allowDelete && !isQuickSlot) {
            adapter.add(new MaterialSimpleListItem.Builder(this)
                .content(StringResIds.slotItemClear)
                .iconPaddingDp(4)
                .icon(DrawableIds.upper_trash)
                .backgroundColor(-1)
                .id(1L)
                .build());
        }

        // Added for every slot kind; choosing it calls editSlot.
        adapter.add(new MaterialSimpleListItem.Builder(this)
            .content(StringResIds.slotActionDialogTitle)
            .iconPadding(4)
            .icon(DrawableIds.lower_check)
            .backgroundColor(-1)
            .id(2L)
            .build());

        // No title or buttons are set, so the dialog closes only by picking a row, which the
        // callback dismisses, or by cancelling it.
        new MaterialDialog.Builder(this)
            .adapter(adapter, null)
            .backgroundColor(getResources().getColor(ColorIds.colorDarkV2FemaleSub))
            .titleColor(getResources().getColor(ColorIds.colorV2_secondary_female_normal))
            .itemsColor(getResources().getColor(ColorIds.colorV2_warning_focus))
            .show();
    }

    @Override
    public void showSortedItems(PublishProcessor parentIds, int textSize) {
        RealmHelper.showNumberPicker(
                30,
                400,
                textSize,
                "dp",
                getString(StringResIds.sort),
                parentIds,
                this
        );
    }

    public void presenterStart() {
        ((SlotPresenter)presenter).showCollection();
    }

    @Override
    public void showSlotMenu(SlotPresenter.SlotEntry entry) {
        try {
            // Any failure while building or starting the intent is printed and leaves the user on
            // this screen.
            SetItemIconViewControll.Companion activityMaker
                    = SetItemIconViewControll.Companion;
            String label = entry.label;
            IconPackManager.IconPack option = entry.kind;
            // A null kind is allowed and sends null name and package to the icon screen.
            String opt_id = (option != null) ? option.name : null;
            String opt_pack = (option != null) ? option.packageName : null;
            Intent intent = activityMaker.newIntent(
                    label,
                    null,
                    this,
                    opt_id,
                    opt_pack,
                    entry.slotIndex
            );
            startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public Context getAppContext() {
        return this;
    }

    @Override
    public void setSlotImage(int slot, String code) {
        // Save slot + identifier
        SharedPreferences pref = getPrefs();
        // Both values are written before the screen starts, each with its own asynchronous apply.
        pref.edit().putInt("current_index_shortcut_key", slot).apply();
        pref.edit().putString("save_id_shortcuts_key", code).apply();

        Intent intent = SetItemsViewControll.companion.createIntent(this, 1, slot, code, null);
        startActivity(intent);
    }

    @Override
    public void setTitle(String title) {
        // The input is prefilled with the current title; the text entered is passed to
        // selectCollection as it stands.
        new MaterialDialog.Builder(this)
                .title(StringResIds.folderRename)
                .backgroundColor(getResources().getColor(ColorIds.colorDarkV2FemaleSub))
                .titleColor(getResources().getColor(ColorIds.colorV2_secondary_female_normal))
                .contentColor(getResources().getColor(ColorIds.colorV2_warning_focus))
                .input(null, title, new MaterialDialog.InputCallback() {
                    @Override
                    public void onInput(MaterialDialog dialog, CharSequence text) {
                        ((SlotPresenter)presenter).selectCollection(text.toString());
                    }
                })
            .show();
    }

    public void presenterPause() {
        ((SlotPresenter)presenter).hideLoading();
    }

    @Override
    public int getSlotType(int instruction) {
        // The float from ViewKtKt.dpToPixel is cut to an int, so a fractional result rounds toward
        // zero.
        return (int) ViewKtKt.dpToPixel(this, instruction);
    }

    public void subscribeToSelection() {
        // Disposing the old subscription first keeps repeated setupAdapter calls from delivering
        // each click more than once.
        if (subscription != null && !subscription.isDisposed()) subscription.dispose();

        // Every click position is passed to onSlotClick; the cast assumes the presenter is a
        // SlotPresenter.
        subscription = adapter.getItemClicks().subscribe(new Consumer<Integer>() {
            @Override
            public void accept(Integer position) {
                Log.e(TAG, "call: " + position);
                ((SlotPresenter)presenter).onSlotClick(position);
            }
        });
    }

    @Override
    public void moveItemToSlot(StageItem item, Record group, int slotType) {
        // Builds a list with three fixed rows (ids 0, 1 and 2), followed by one row per icon pack.
        // The callback decides what to do from the row id and the row's tag.
        MaterialSimpleListAdapter adapter = new MaterialSimpleListAdapter(new MaterialSimpleListAdapter.Callback() {
            @Override
            public void onMaterialListItemSelected(MaterialDialog dialog, int index, MaterialSimpleListItem bean) {
                // Only icon pack rows carry a tag, so for the three fixed rows option is null.
                IconPackManager.IconPack option = (IconPackManager.IconPack)bean.getTag();
                int key = (int) bean.getId();
                switch (key) {
                    case 0:
                        // Item takes precedence: showSlot gets the pack, the item id and slotType
                        // as its state. handleAction is used only when no item was given.
                        if (item != null) {
                            ((SlotPresenter)presenter).showSlot(new SlotPresenter.SlotEntry(option, item.getItemId(), slotType));
                        }
                        else if (group != null) {
                            ((SlotPresenter)presenter).handleAction(option, group);
                        }
                        break;
                    case 1:
                        // Use image
                        try {
                            Intent intent = new Intent(Intent.ACTION_PICK);
                            intent.setType("image/*");
                            // Request code 5 is the one onActivityResult matches to emit the
                            // picked image Uri.
                            startActivityForResult(intent, 5);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        break;
                    case 2:
                        // Sticker library
                        openStickerList();
                        break;
                }
                dialog.dismiss();
            }
        });

        // If both item and group are null, the fields keep the target from the previous call, and
        // that target is written back to preferences below.
        if (item != null) {
            itemId = item.getItemId();
            folderId = null;
            itemState = slotType;
        }
        else if (group != null) {
            itemId = null;
            folderId = group.getSlotId();
            itemState = -1;
        }

        // showImage reads these three keys later to know what to save the picked image on; an item
        // target stores a null folder id, and a folder target stores a null item id and state -1.
        SharedPreferences sp = getPrefs();
        sp.edit().putString("item_id_current_gallery_key", itemId).apply();
        sp.edit().putString("folder_id_current_gallery_key", folderId).apply();
        sp.edit().putInt("item_state_current_gallery_key", itemState).apply();

        IconPackManager appFinder = new IconPackManager();
        appFinder.setContext(this);

        // The result of getAvailableIconPacks decides how many pack rows follow the fixed three.
        List<IconPackManager.IconPack> appMap = appFinder.getAvailableIconPacks(true);

        adapter.add(new MaterialSimpleListItem.Builder(this)
                .content(StringResIds.selectFromApps)
                .iconPadding(4)
                .icon(DrawableIds.lower_widget)
                .backgroundColor(-1)
                .id(0L)
                .build());

        adapter.add(new MaterialSimpleListItem.Builder(this)
                .content(StringResIds.customImage)
                .iconPadding(4)
                .icon(DrawableIds.lower_art)
                .backgroundColor(-1)
                .id(1L)
                .build());

        adapter.add(new MaterialSimpleListItem.Builder(this)
                .content(StringResIds.stickerImage)
                .iconPadding(4)
                .icon(DrawableIds.lower_star)
                .backgroundColor(-1)
                .id(2L)
                .build());

        // Pull app icons
        Drawable sampleIcon = null;
        // One row per installed icon pack, in the order the package manager lists them.
        for (IconPackManager.IconPack option : appMap) {
            // Reset on every pass so that a pack whose package is not found gets no icon, rather
            // than the icon of the pack before it.
            sampleIcon = null;
            try {
                PackageManager scanner = getPackageManager();
                sampleIcon = scanner.getApplicationIcon(option.packageName);
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
            // The pack is stored as the row's tag, which the callback reads back as option.
            adapter.add(new MaterialSimpleListItem.Builder(this)
                    .content(option.name)
                    .iconPadding(4)
                    .icon(sampleIcon)
                    .backgroundColor(-1)
                    .tag(option)
                    .build());
        }

        new MaterialDialog.Builder(this)
                .adapter(adapter, null)
                .backgroundColor(getResources().getColor(ColorIds.colorDarkV2FemaleSub))
                .titleColor(getResources().getColor(ColorIds.colorV2_secondary_female_normal))
                .itemsColor(getResources().getColor(ColorIds.colorV2_warning_focus))
                .title(StringResIds.assignIcon)
                .show();
    }

    @Override
    public void showItemDetails(Record folder, Realm realm) {
        RealmHelper.showFolderItems(folder, realm, this, defaultApp);
    }

    public void openStickerList() {
        try {
            Intent intent = new Intent(this, ListStickersActivity.class);
            intent.putExtra("itemId", itemId);
            intent.putExtra("slotId", folderId);
            // The state extra is sent only for item targets with a positive slotType; folder
            // targets always have -1 and never send it.
            if (itemState > 0) {
                intent.putExtra("state", itemState);
            }
            startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void performAction(IconPackManager.IconPack option, Record group) {
        try {
            // A null option sends a null package. A null group throws inside the try and is only
            // printed.
            String packageName = (option != null) ? option.packageName : null;
            Intent intent = SetItemIconViewControll.Companion.newIntent(
                    null,
                    group.getSlotId(),
                    this,
                    null,
                    packageName,
                    -1);
            startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void setLoading(boolean visible) {
        this.addButton.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
    }

    @Override
    public void setSlotCount(int count) {
        // The row at position count is marked changed, then the whole list is redrawn, and -1
        // clears the adapter's selection.
        this.adapter.notifyItemChanged(count);
        this.adapter.notifyDataSetChanged();
        this.adapter.setSelectedPosition(-1);
    }

    @Override
    public void setSlotLabel(int slotIndex, String currentLabel) {
        FragmentManager manager = getSupportFragmentManager();
        // The chooser is limited to the "quickAction_" type and reports its pick on favoriteSlots,
        // which getItemSelectSubject exposes; the slot index and label arguments are not passed
        // on.
        ShortcutsFragment picker = ShortcutsFragment.newInstance("quickAction_");
        picker.setListener(null, this.favoriteSlots);
        picker.show(manager, "chooseShortcutsSetDialog");
    }

    @Override
    public void onDataCleared() {
    }

    @Override
    public void closeRealm() {
        // After this, showImage can no longer write through this Realm.
        this.realm.close();
    }

    @Override
    public void showDialog(int type, String target) {
        String bodyText = "";
        // Type 1 appends target to the bound-slot label, type 2 shows the no-permission text, and
        // any other type shows an empty body.
        switch (type) {
            case 1:
                bodyText = getString(StringResIds.slotBoundLabel) + target;
                break;
            case 2:
                bodyText = getString(StringResIds.actionPanelNoPermission);
                break;
        }
        MaterialDialog.Builder builder = new MaterialDialog.Builder(this)
            .title(StringResIds.slotStatus)
            .content(bodyText)
            .backgroundColor(getResources().getColor(ColorIds.colorDarkV2FemaleSub))
            .titleColor(getResources().getColor(ColorIds.colorV2_secondary_female_normal))
            .contentColor(getResources().getColor(ColorIds.colorV2_warning_focus))
            .positiveText(StringResIds.save);
        builder.show();
    }

    @Override
    public PublishProcessor getTouchSubject() {
        return this.recentSlots;
    }

    @Override
    public void openFolderByName(String name) {
        startActivity(FolderSettingView.newIntent(this, name));
    }

    @Override
    public void navigateToFolder(Record folder) {
        // The neutral button, and so the showItemInfo callback registered below, appears only when
        // isFree returns false, because only then does the builder get neutral text.
        MaterialDialog.Builder builder = createDialogBuilder(! Utility.isFree(this));

        builder.onPositive(new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(MaterialDialog dialog, DialogAction button) {
                ((SlotPresenter) presenter).moveItem(folder, ((EditText) dialog.getCustomView().findViewById(ResourceIds.labelEdit)).getText().toString());
            }
        });

        builder.onNeutral(new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(MaterialDialog dialog, DialogAction button) {
                ((SlotPresenter) presenter).showItemInfo(folder);
            }
        });

        // The dialog is built and shown before its custom view is filled in, so the fields below
        // are set on the layout that is already displayed.
        MaterialDialog progressDialog = builder.build();
        progressDialog.show();
        View thumb = progressDialog.getCustomView();
        EditText editTitle = thumb.findViewById(ResourceIds.labelEdit);
        ImageView iconView = thumb.findViewById(ResourceIds.itemIcon);
        // A folder with no label is prefilled with the slotItemClear text.
        editTitle.setText(
            (folder.getLabel() != null) ? folder.getLabel() : getString(StringResIds.slotItemClear)
        );

        RealmHelper.setIcon(
            folder,
            this,
            iconView,
            this.getPackageManager(),
            this.defaultApp,
            true,
            false
        );

        // Tapping the folder icon hands off to handleFolderClick and closes the dialog without
        // saving the label.
        iconView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((SlotPresenter) presenter).handleFolderClick(folder);
                progressDialog.dismiss();
            }
        });
    }

    @Override
    public void submitItems(OrderedRealmCollection collection) {
        // Replaces the adapter's data in place; the layout manager and decoration are kept.
        this.adapter.updateData(collection);
    }

    @Override
    public void refresh() {
        RealmHelper.refreshView(this);
    }

    @Override
    public void scrollToSlot(int slotIndex) {
        this.adapter.setSelectedPosition(slotIndex);
    }

    @Override
    public void bindCollection(Node rootFolder) {
        this.titleView.setText(rootFolder.getLabel());
    }

    @Override
    public void editItem(StageItem item) {
        // The same flag controls both whether the neutral button exists and whether its openItem
        // callback is registered.
        boolean canJump = ! Utility.isFree(this);
        MaterialDialog.Builder builder = createDialogBuilder(canJump);

        builder.onPositive(new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(MaterialDialog dialog, DialogAction button) {
                ((SlotPresenter) presenter).renameItem(
                        item,
                        ((EditText) dialog.getCustomView().findViewById(ResourceIds.labelEdit)).getText().toString()
                );
                // For web links, the Save button also normalizes the link through ensureHttpScheme
                // and stores it with updateItemLabel after the rename. The link field is visible
                // only for this type.
                if (item.getType().equals("link_web")) {
                    String link = ((EditText) dialog.getCustomView().findViewById(ResourceIds.linkEdit)).getText().toString();
                    String candidate = ensureHttpScheme(link);
                    ((SlotPresenter) presenter).updateItemLabel(item, candidate);
                }
            }
        });

        if (canJump) {
            builder.onNeutral(new MaterialDialog.SingleButtonCallback() {
                @Override
                public void onClick(MaterialDialog dialog, DialogAction button) {
                    ((SlotPresenter) presenter).openItem(item);
                }
            });
        }

        // The custom view exists only after building, and bindOptionViews needs the dialog so that
        // its icon clicks can dismiss it.
        MaterialDialog progressDialog = builder.build();
        progressDialog.show();
        View root = progressDialog.getCustomView();

        EditText nameField = root.findViewById(ResourceIds.labelEdit);
        nameField.setText(item.getLabel());

        bindOptionViews(item, root, progressDialog);

        // The link row is hidden for every other type, so its field is filled and read only for
        // "link_web".
        LinearLayout linkContainer = root.findViewById(ResourceIds.linkLayout);
        if (item.getType().equals("link_web")) {
            linkContainer.setVisibility(View.VISIBLE);
            EditText linkField = root.findViewById(ResourceIds.linkEdit);
            linkField.setText(item.getUrl());
        } else {
            linkContainer.setVisibility(View.GONE);
        }
    }

    @Override
    public void finishDrag() {
        this.adapter.notifyDataSetChanged();
    }

    @Override
    public RecyclerView.LayoutManager createSpacingDecoration(int viewType, int spanCount) {
        // View type 0 gives a vertical list and 1 gives a grid with spanCount columns; any other
        // value returns null, which setupAdapter then passes to setLayoutManager.
        switch (viewType) {
            case 0:
                return new LinearLayoutManager(this);
            case 1:
                this.gridLayoutManager = new GridLayoutManager(this, spanCount);
                return this.gridLayoutManager;
            default:
                return null;
        }
    }

    @Override
    public void clear() {
        // Relies on subscribeToSelection having already assigned the subscription.
        this.subscription.dispose();
    }

    @Override
    public boolean isEditMode() {
        return Utility.isFree(this);
    }

    @Override
    public void showEmptyState() {
        final AlertDialog.Builder builder = new AlertDialog.Builder(
                new ContextThemeWrapper(this, ThemeResIds.dialogTheme)
        );
        // Row index i maps to a count of i + 3, so the first row "3" calls removeSlotAt(3) and the
        // last row "10" calls removeSlotAt(10).
        builder.setTitle(StringResIds.countCollection)
                .setItems(
                        new CharSequence[]  {"3", "4", "5", "6", "7", "8", "9", "10"},
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int index) {
                                ((SlotPresenter) presenter).removeSlotAt(index + 3);
                            }
                        }
                );
        builder.create().show();
    }

    @Override
    public SharedPreferences getPreferences() {
        return getPrefs();
    }

    @Override
    public void showCollectionItems(List items, Node root) {
        MaterialSimpleListAdapter adapter = new MaterialSimpleListAdapter(new MaterialSimpleListAdapter.Callback() {
            @Override
            public void onMaterialListItemSelected(MaterialDialog dialog, int index, MaterialSimpleListItem bean) {
                // The rows are the nodes in list order, followed by one create row. With three
                // nodes, rows 0 to 2 emit that node's id on recentSlots, and row 3 calls
                // saveAndRefresh.
                if (index < items.size()) {
                    recentSlots.onNext(
                            ((Node) items.get(index)).getId()
                    );
                }
                else {
                    ((SlotPresenter) presenter).saveAndRefresh();
                }
                dialog.dismiss();
            }
        });

        String type = root.getType();
        int trunkId = 0;
        // Every node row shares the icon of the root's type; a type not listed here leaves the
        // icon id at 0.
        switch (type) {
            case "quickAction_":
                trunkId = DrawableIds.icon_quick_action;
                break;
            case "circleFavorite_":
                trunkId = DrawableIds.icon_circle_favorite;
                break;
            case "gridFavorite_":
                trunkId = DrawableIds.icon_grid_favorite;
                break;
            case "recent_":
                trunkId = DrawableIds.icon_recent;
                break;
        }

        for (Node node : (List<Node>) items) {
            adapter.add(
                (new MaterialSimpleListItem.Builder(this))
                    .content(node.getLabel())
                    .icon(trunkId)
                    .iconPaddingDp(4)
                    .backgroundColor(getResources().getColor(ColorIds.colorDarkV2FemaleSub))
                    .build()
            );
        }

        // The create row is always added last, which is why the callback treats any index at or
        // past items.size() as create.
        adapter.add(new MaterialSimpleListItem.Builder(this)
                .content(StringResIds.actionCreate)
                .icon(DrawableIds.icon_add)
                .backgroundColor(getResources().getColor(ColorIds.colorDarkV2FemaleSub))
                .iconPaddingDp(4)
                .build());

        new MaterialDialog.Builder(this)
                .adapter(adapter, null)
                .backgroundColor(getResources().getColor(ColorIds.colorDarkV2FemaleSub))
                .titleColor(getResources().getColor(ColorIds.colorV2_secondary_female_normal))
                .itemsColor(getResources().getColor(ColorIds.colorV2_warning_focus))
                .show();
    }

    @Override
    public PublishProcessor getSlotClickSubject() {
        return this.gridSlots;
    }

    @Override
    public PublishProcessor getItemSelectSubject() {
        return this.favoriteSlots;
    }

    @Override
    public void setupAdapter(
            OrderedRealmCollection items,
            RecyclerView.LayoutManager manager,
            SpacingDecoration deco
    ) {
        Log.e(TAG, "setRecyclerView: slots size = " + items.size() );
        this.adapter.updateData(items);

        if (deco != null) {
            // A null deco leaves the current decoration in place; a new one replaces it, so
            // decorations never stack.
            if (touchHelper != null) recyclerView.removeItemDecoration(touchHelper);
            touchHelper = deco;
            recyclerView.addItemDecoration(touchHelper);
        }

        // The adapter and layout manager are set again on every call, which drops the previous
        // manager.
        recyclerView.setAdapter(this.adapter);
        recyclerView.setLayoutManager(manager);

        // Click delivery begins only from this point, so no slot click reaches the presenter
        // before the first setupAdapter call.
        this.subscribeToSelection();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // Only the gallery pick started in moveItemToSlot uses code 5; its Uri is passed
                // on through pickedImage, and cancelled picks emit nothing.
                case 5: // Selecting images
                    Uri selectedImageUri = data.getData();
                    pickedImage.onNext(selectedImageUri);
            }
        }
    }

    @Override
    protected void onCreate(Bundle data) {
        super.onCreate(data);

        Intent intent = getIntent();
        this.collectionId = intent.getStringExtra("collectionId");

        if (collectionId != null) {
            // PublishProcessor keeps no past values, so this id reaches only subscribers that are
            // already attached when onCreate runs.
            recentSlots.onNext(collectionId);
        }

        // The touch callback gets the circle, quick and grid streams, which the presenter reads
        // through getTitleSubject, getDragSubject and getSlotClickSubject.
        ItemTouchHelper helper = new ItemTouchHelper(
            new ListState(
                    circleSlots,
                    quickSlots,
                    gridSlots
            )
        );

        helper.attachToRecyclerView(recyclerView);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater menuInflater = getMenuInflater();
        menuInflater.inflate(MenuIds.menu_collection, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        if (itemId == ResourceIds.b_deleteCollection) {
            ((SlotPresenter) this.presenter).deleteCollection();
            return true;
        } else if (itemId == ResourceIds.b_changeTitle) {
            ((SlotPresenter) this.presenter).showTitle();
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void showImage(Uri uri) {
        try {
            // The image is copied as immutable ARGB_8888 and scaled to a fixed 512 by 512 pixels
            // without filtering, so the aspect ratio is not kept.
            Bitmap input = MediaStore.Images.Media.getBitmap(this.getAppContext().getContentResolver(), uri);
            Bitmap output = input.copy(Bitmap.Config.ARGB_8888, false);
            Bitmap resized = Bitmap.createScaledBitmap(output, 512, 512, false);

            // The changeIconShape preference picks which of the two argument sets is passed to
            // shapeBitmap; only its third argument differs.
            boolean m = getPrefs().getBoolean("changeIconShape", false);

            Bitmap super_bitmap;
            if (m) {
                super_bitmap = RealmHelper.shapeBitmap(resized, -1, 256, 10, this);
            }
            else {
                super_bitmap = RealmHelper.shapeBitmap(resized, -1, 30, 10, this);
            }

            SharedPreferences sp = getPrefs();
            // These are the keys written by moveItemToSlot, so the bitmap is saved on whichever
            // item or folder was picked last, even when this activity instance did not make that
            // pick.
            String item_id = sp.getString("item_id_current_gallery_key", null);
            String slot_id = sp.getString("folder_id_current_gallery_key", null);
            int item_state = sp.getInt("item_state_current_gallery_key", -1);

            Bitmap finalSuperBitmap = super_bitmap;
            // The save runs synchronously on the activity's own Realm. Any failure from decoding
            // through saving is printed, and nothing is stored.
            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    RealmHelper.saveIconBitmap(realm, finalSuperBitmap, item_id, slot_id, item_state);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public PublishProcessor getTitleSubject() {
        return this.circleSlots;
    }

    @Override
    public PublishProcessor getImageSubject() {
        return this.pickedImage;
    }

    @Override
    public void showInvalidAction() {
        Utility.showProOnlyDialog(this);
    }

    @Override
    public boolean isInsideSlot(float posX, float posY) {
        int[] coordinates = new int[2];
        this.addButton.getLocationOnScreen(coordinates);
        // A window centred on the add button's left edge, 48dp to each side. At density 2 with the
        // button at x 500, y 1000 and 100 px tall, it accepts 404 < x < 596 and y > 850, with no
        // lower limit on y.
        return posX > (float)coordinates[0] - 48.0F * getResources().getDisplayMetrics().density
                && posX < (float)coordinates[0] + 48.0F * getResources().getDisplayMetrics().density
                && posY > coordinates[1] - this.addButton.getHeight() * 1.5;
    }

    @Override
    public void setSlotTitle(int slotIndex, String currentTitle) {
        // The presenter turns the index and title into the slot id that LinkWebView receives, and
        // haveSlot is always sent as true.
        String slotId = ((SlotPresenter) this.presenter).resolveKey(slotIndex, currentTitle);
        Intent i = new Intent(this, LinkWebView.class);
        i.putExtra("slotID", slotId);
        i.putExtra("haveSlot", true);
        startActivity(i);
    }

    @Override
    public void setDragging(boolean isDragging) {
        // The add button's background shows the active drawable while a drag is in progress and
        // the normal one otherwise.
        this.addButton.setBackgroundResource(isDragging ? DrawableIds.button_background_active : DrawableIds.button_background_normal);
    }
}
