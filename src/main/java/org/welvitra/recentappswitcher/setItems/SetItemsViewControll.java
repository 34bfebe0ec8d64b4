/*
 * Activity for stepping through the items of a collection or folder. It shows the current item's
 * icon and its 1-based position, with next, previous and OK buttons that send events to the
 * presenter layer. Its inputs are four intent extras, written by Companion.createIntent and read
 * in onCreate. Two processors carry items: currentItemSubject redraws the icon, and setItemSubject
 * turns each item into a SetCurrentItem event. When the activity is destroyed after saving state,
 * the processors are parked in a retained fragment and restored by the next onCreate. Presenter
 * state arrives through handleState.
 */
package org.welvitra.recentappswitcher.setItems;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.core.app.ActivityCompat;

import com.google.android.material.tabs.TabLayout;

import java.util.Objects;

import app.ids.DrawableIds;
import app.ids.LayoutIds;
import app.ids.RealmHelper;
import org.welvitra.recentappswitcher.IconPackManager;
import base.BaseActivity;
import app.common.RetainedFragment;
import databinding.SetItemsBinding;
import app.di.ActivityModule;
import app.permission.SettingsDialogs;
import app.model.Node;
import app.model.StageItem;
import app.setitems.NextButton;
import app.setitems.OkButton;
import app.setitems.PreviousButton;
import app.setitems.SetCurrentItem;
import app.setitems.SetItemsEvent;
import app.setitems.SetItemsFragment;
import app.setitems.SetItemsModule;
import app.setitems.SetItemsPagerAdapter;
import app.setitems.SetItemsRouter;
import app.setitems.SetItemsViewState;
import app.setitems.UnbindView;
import app.state.ItemModel;
import app.state.Navigator;

import io.reactivex.Flowable;
import io.reactivex.disposables.Disposable;
import io.reactivex.processors.BehaviorProcessor;
import io.reactivex.processors.PublishProcessor;
import io.realm.Realm;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import util.ViewClicks;

public final class SetItemsViewControll extends BaseActivity {

    public static final Companion companion = new Companion();
    /**
     * Item-type codes. ONE is the default when the intent has none, and THREE has no last index
     * (findLastIndex returns -1).
     */
    private static final int ITEM_TYPE_ONE;
    private static final int ITEM_TYPE_TWO;
    private static final int ITEM_TYPE_THREE;

    static {
        // Each key string must equal the literal extra name in the constructor, because
        // createIntent writes with these keys and onCreate reads with the constructor's names.
        ITEM_TYPE_ONE = 1;
        ITEM_TYPE_TWO = 2;
        ITEM_TYPE_THREE = 3;
        ITEMS_TYPE_KEY = "itemsType";
        ITEM_INDEX_KEY = "itemIndex";
        COLLECTION_ID_KEY = "collectionId";
        FOLDER_ID_KEY = "folderId";
    }

    /**
     * Holds a SubjectPair across recreation; it is null after unbindSubjects.
     */
    private RetainedFragment itemSelector;
    public static final String getFolderIdKey() {return FOLDER_ID_KEY;}

    public static final String getCollectionIdKey() {return COLLECTION_ID_KEY;}
    public static final String getItemsTypeKey() {return ITEMS_TYPE_KEY;}
    public static final String getItemIndexKey() {return ITEM_INDEX_KEY;}

    /**
     * Both forwarders invoke the action with the emitted item; the action casts it to StageItem.
     */
    private static final void forwardItemUpdate(Function1 action, Object item) {
        action.invoke(item);
    }

    private static final void forwardRecordUpdate(Function1 action, Object item) {
        action.invoke(item);
    }

    @Override
    public SetItemsRouter createInjector(Bundle savedInstance) {
        // Passes the intent-derived fields to SetItemsModule, so onCreate must have read the
        // extras first. Before that, itemsType is 0 and both ids are null.
        return SetItemsComponent.builder().setModule(new ActivityModule(this)).setDependencies(new SetItemsModule(this, itemsType, itemIndex, collectionId, folderId)).build();
    }

    public void injectDependencies(SetItemsRouter injector) {
        injector.inject(this);
    }

    public static final int getItemTypeThree() {return ITEM_TYPE_THREE;}
    public static final int getItemTypeOne() {return ITEM_TYPE_ONE;}
    public static final int getItemTypeTwo() {return ITEM_TYPE_TWO;}

    public final int getItemsType() {return itemsType;}
    public final String getCollectionId() {return collectionId;}
    public final int getCurrentIndex() {return currentIndex;}

    /**
     * Holds accessor copies of the constants and the intent factory; reach it through the static
     * companion field.
     */
    public static final class Companion {
        public final int getItemTypeThree() {return SetItemsViewControll.getItemTypeThree();}
        public final int getItemTypeOne() {return SetItemsViewControll.getItemTypeOne();}
        public final int getItemTypeTwo() {return SetItemsViewControll.getItemTypeTwo();}

        /**
         * Writes the four extras under the shared keys; a null collection or folder id is stored
         * and read back as null.
         */
        public final Intent createIntent(Context context, int itemsType, int itemIndex, String collectionId, String folderId) {
            Intent intent = new Intent(context, SetItemsViewControll.class);
            Companion companion = SetItemsViewControll.companion;
            intent.putExtra(companion.getItemsTypeKey(), itemsType);
            intent.putExtra(companion.getItemIndexKey(), itemIndex);
            intent.putExtra(companion.getCollectionIdKey(), collectionId);
            intent.putExtra(companion.getFolderIdKey(), folderId);
            return intent;
        }

        public final String getCollectionIdKey() {return SetItemsViewControll.getCollectionIdKey();}
        public final String getItemsTypeKey() {return SetItemsViewControll.getItemsTypeKey();}
        public final String getItemIndexKey() {return SetItemsViewControll.getItemIndexKey();}
        public final String getFolderIdKey() {return SetItemsViewControll.getFolderIdKey();}

        private Companion() {}
    }

    // Keeps both subjects in the retained fragment while the activity is recreated
    public static final class SubjectPair {
        private BehaviorProcessor currentItemSubject;
        private PublishProcessor setItemSubject;


        public final BehaviorProcessor getCurrentItemSubject() {return currentItemSubject;}
        public final PublishProcessor getSetItemSubject() {return setItemSubject;}

        public SubjectPair(BehaviorProcessor currentItemChangeSubject, PublishProcessor setItemSubject) {
            this.currentItemSubject = currentItemChangeSubject;
            this.setItemSubject = setItemSubject;
        }
    }

    /**
     * If a previous instance stored a pair, its processors replace the ones created in the
     * constructor. On a first start value is null and the new processors stay.
     */
    public final void restoreSubjects() {
        if (itemSelector.value != null) {
            currentItemSubject = ((SubjectPair)itemSelector.value).getCurrentItemSubject();
            setItemSubject = ((SubjectPair)itemSelector.value).getSetItemSubject();
        }
    }
    public final void bindSubjects() {
        // Parks the current processors so the next instance, after recreation, can pick them up in
        // restoreSubjects.
        itemSelector.value = (new SubjectPair(currentItemSubject, setItemSubject));
    }
    public final void unbindSubjects() {
        // Final teardown: the fragment is detached and the field cleared, so this must be the last
        // use of itemSelector.
        itemSelector.detach(this.getSupportFragmentManager());
        itemSelector.value = null;
        itemSelector = null;
    }
    private int itemsType;
    private int itemIndex;
    private String collectionId;
    private String folderId;
    /**
     * Zero-based position on screen. It starts at the intent's itemIndex, handleState replaces it,
     * and the screen shows it plus one.
     */
    private int currentIndex;

    public final int findLastIndex(int itemsType, String collectionId, Realm realm) {
        // Type three returns -1, so the next button never saves a new index for an index of 0 or
        // more.
        if (itemsType == ITEM_TYPE_THREE) {
            return -1;
        } else {
            // Other types need a Node with this collectionId. The result is its item count minus
            // one, e.g. 5 items give 4.
            Node node = realm.where(Node.class).equalTo("collectionId", collectionId).findFirst();
            return node.getItems().size() - 1;
        }
    }

    private final int defaultItemsType = ITEM_TYPE_ONE;
    private final int typeTwo = ITEM_TYPE_TWO;
    private final int typeThree = ITEM_TYPE_THREE;
    private static final String ITEMS_TYPE_KEY;
    private static final String ITEM_INDEX_KEY;
    private static final String COLLECTION_ID_KEY;

    private static final String FOLDER_ID_KEY;
    private final String itemsTypeExtra;
    private final String itemIndexExtra;
    private final String collectionIdExtra;
    private final String folderIdExtra;
    /**
     * Opened in the constructor, used by findLastIndex and findItemAtLevel, and closed in
     * onDestroy.
     */
    private Realm realm;
    private String tag;

    public final Realm getRealm() {return realm;}

    private final int layoutResId;
    private final Class itemClass;
    /**
     * A BehaviorProcessor replays its latest item to each new subscriber, so a subscription made
     * after onNext still gets the current item.
     */
    private BehaviorProcessor currentItemSubject;

    public final BehaviorProcessor getCurrentItemSubject() {return currentItemSubject;}
    /**
     * A PublishProcessor delivers only items emitted after subscribing.
     */
    private PublishProcessor setItemSubject;

    public final PublishProcessor getSetItemSubject() {return setItemSubject;}

    public SetItemsViewControll() {
        itemsTypeExtra = "itemsType";
        itemIndexExtra = "itemIndex";
        collectionIdExtra = "collectionId";
        folderIdExtra = "folderId";
        // Realm must already be initialised in the process, because the default instance is opened
        // at construction.
        realm = Realm.getDefaultInstance();
        tag = SetItemsViewControll.class.getCanonicalName();
        layoutResId = LayoutIds.layoutSetItems;
        itemClass = SetItemsFragment.class;
        currentItemSubject = BehaviorProcessor.create();
        setItemSubject = PublishProcessor.create();
    }

    @Override
    public void releaseHelper() {
        super.releaseHelper();
        // Sent after the base release, as the last event to the presenter layer.
        this.fireEvent(UnbindView.INSTANCE);
    }

    @Override
    protected void initViews() {
        // onCreate reads binding right after super.onCreate, so initViews must have run within the
        // base onCreate.
        binding = SetItemsBinding.inflate(getLayoutInflater());

        setContentView(binding.getRoot());
    }


    public final static void dispatchAction(SetItemsViewControll controll, SetItemsEvent event) {
        controll.fireEvent(event);
    }

    @Override
    public void inject(ItemModel injector) {
        injectDependencies((SetItemsRouter) injector);
    }

    @Override
    public void setupViews() {
        AppCompatImageButton nextButton = binding.nextButton;


            class NextClickAction implements Function0 {

            @Override
            public Object invoke() {this.handle();return Unit.INSTANCE;}

            /**
             * Sends NextButton with the index before the step. It then saves index + 1 to
             * preferences only while below the last index; currentIndex itself changes only in
             * handleState. With 5 items, index 3 saves 4, and index 4 saves nothing.
             */
            public final void handle() {
                SetItemsViewControll.dispatchAction(SetItemsViewControll.this, new NextButton(SetItemsViewControll.this.getCurrentIndex()));
                int currentIndex = SetItemsViewControll.this.getCurrentIndex();
                if (currentIndex < SetItemsViewControll.this.findLastIndex(SetItemsViewControll.this.getItemsType(), SetItemsViewControll.this.getCollectionId(), SetItemsViewControll.this.getRealm())) {
                    SetItemsViewControll.this.saveCurrentIndex(SetItemsViewControll.this.getCurrentIndex() + 1);
                }

            }
        }

        ViewClicks.bind(nextButton, new NextClickAction());

        AppCompatImageButton previousButton = binding.previousButton;


            class PreviousClickAction implements Function0 {

            @Override
            public Object invoke() {this.handle();return Unit.INSTANCE;}

            /**
             * Sends PreviousButton with the old index, then saves index - 1 only when above 0:
             * index 2 saves 1, and index 0 saves nothing.
             */
            public final void handle() {
                SetItemsViewControll.dispatchAction(SetItemsViewControll.this, new PreviousButton(SetItemsViewControll.this.getCurrentIndex()));
                if (SetItemsViewControll.this.getCurrentIndex() > 0) {
                    SetItemsViewControll.this.saveCurrentIndex(SetItemsViewControll.this.getCurrentIndex() - 1);
                }

            }
        }

        ViewClicks.bind(previousButton, new PreviousClickAction());

        AppCompatButton okButton = binding.okButton;


            class OkClickAction implements Function0 {

            @Override
            public Object invoke() {this.handle();return Unit.INSTANCE;}

            public final void handle() {
                SetItemsViewControll.dispatchAction(SetItemsViewControll.this, OkButton.INSTANCE);
            }
        }

        ViewClicks.bind(okButton, new OkClickAction());


            class ShowItemIconAction implements Function1 {

            @Override
            public Object invoke(Object item) {this.handle((StageItem)item);return Unit.INSTANCE;}

            /**
             * Redraws icon and position using currentIndex at delivery. handleState sets the index
             * before emitting, so the number matches the item.
             */
            public final void handle(StageItem it) {
                SetItemsViewControll.this.showItemIcon(it, SetItemsViewControll.this.getCurrentIndex());
            }
        }

        Flowable currentItems = this.getCurrentItemSubject();
        Function1 showItemIconAction = new ShowItemIconAction();
        Disposable itemDisposable = currentItems.subscribe(item -> forwardItemUpdate(showItemIconAction, item));
        this.addDisposables(new Disposable[]{itemDisposable});


            class SetCurrentItemAction implements Function1 {

            @Override
            public Object invoke(Object item) {this.handle((StageItem)item);return Unit.INSTANCE;}

            public final void handle(StageItem it) {
                // The index is read when the item is published, not when it was chosen.
                int index = SetItemsViewControll.this.getCurrentIndex();
                SetItemsViewControll.dispatchAction(SetItemsViewControll.this, new SetCurrentItem(it, index));
            }
        }

        Flowable setItems = this.getSetItemSubject();
        Function1 setCurrentItemAction = new SetCurrentItemAction();
        Disposable setItemDisposable = setItems.subscribe(item -> forwardRecordUpdate(setCurrentItemAction, item));
        this.addDisposables(new Disposable[]{setItemDisposable});
    }


    @Override
    public void onError(Throwable error) {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // Read before super.onCreate because createInjector uses these fields. A missing type
        // falls back to type one, a missing index to 0, and missing ids to null.
        itemsType = this.getIntent().getIntExtra(itemsTypeExtra, defaultItemsType);
        itemIndex = this.getIntent().getIntExtra(itemIndexExtra, 0);
        collectionId = this.getIntent().getStringExtra(collectionIdExtra);
        folderId = this.getIntent().getStringExtra(folderIdExtra);
        currentIndex = itemIndex;
        super.onCreate(savedInstanceState);

        // The fragment is found or attached under the class's canonical name. restoreSubjects then
        // uses its value if a previous instance left one.
        itemSelector = RetainedFragment.attach(this.getSupportFragmentManager(), tag);
        restoreSubjects();
        TabLayout tabLayout = binding.tabLayout;
        // TabLayout follows adapter changes on the pager it is set up with, so setting the adapter
        // afterwards still builds the tabs.
        tabLayout.setupWithViewPager(binding.viewPager);
        binding.viewPager.setAdapter(getAdapter());
        // Keeps up to four pages on each side of the visible one alive.
        binding.viewPager.setOffscreenPageLimit(4);
        // Seeds the BehaviorProcessor with the item at the starting index, so current and later
        // subscribers draw it.
        currentItemSubject.onNext(SettingsDialogs.INSTANCE.findItemAtLevel(this.currentIndex, this.itemsType, this.collectionId,
                this.folderId, this.realm));
    }

    @Override
    public void onStateChanged(Navigator state) {
        this.handleState((SetItemsViewState) state);
    }

    @Override
    protected void onDestroy() {

        // The flag is set in onSaveInstanceState and cleared in onResume. When it is set, the
        // activity may come back, so the processors are parked; otherwise the retained fragment is
        // removed.
        if (this.isStateSaved()) {
            bindSubjects();
        } else {
            unbindSubjects();
        }

        super.onDestroy();
        // Closed after the base teardown; nothing may use realm after this.
        realm.close();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Cleared on resume, so a destroy without a fresh save counts as final.
        this.setStateSaved(false);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        this.setStateSaved(true);
    }

    @Override
    public Class getPresenterClass() {
        return itemClass;
    }

    public void handleState(SetItemsViewState state) {
        // finishAfterTransition does not stop this method, so the other flags in the same state
        // are still applied.
        if (state.isCloseable()) {
            ActivityCompat.finishAfterTransition(this);
        }

        if (state.getHasCurrentItem()) {
            Integer index = state.getCurrentIndex();
            // Set before emitting so the icon subscriber draws the new position.
            this.currentIndex = index;
            this.currentItemSubject.onNext(state.getCurrentItem());
        }

        if (state.getHasNext()) {
            // Drawn directly, not through the processor, so the BehaviorProcessor still holds the
            // previous current item.
            this.showItemIcon(state.getNextItem(), this.currentIndex);
        }



        if (state.getHasPreviousItem()) {
            // Emitted through the processor and drawn with currentIndex as it stands.
            this.currentItemSubject.onNext(state.getPreviousItem());
        }

    }

    public final void saveCurrentIndex(int index) {
        // Only the stored shortcut index changes; the currentIndex field stays as it is.
        this.getSharedPrefs().edit().putInt("current_index_shortcut_key", index).apply();
    }

    public final void showItemIcon(StageItem item, int index) {
        // The icon pack is loaded on every call, before the item is checked.
        IconPackManager.IconPack iconPack = SettingsDialogs.INSTANCE.loadIconPack(this, this.getSharedPrefs(), this.getDefaultPrefs());
        // A null item, or one whose type is "null_", shows the empty icon.
        if (item != null && !Objects.equals(item.getType(), "null_")) {
            RealmHelper.loadItemIcon(item, this, binding.iconImage, this.getPackageManager(), iconPack, false);
        } else {
            binding.iconImage.setImageResource(DrawableIds.emptyItemIcon);
        }

        // Position is 1-based on screen, e.g. index 0 shows "1".
        binding.positionText.setText(String.valueOf(index + 1));
    }

    private SetItemsBinding binding;


    public final SetItemsPagerAdapter getAdapter() {
        return this.adapter;
    }
    public SetItemsPagerAdapter adapter;

}
