package app.settings2;

/**
 * Supplies the initial ViewState from the module.
 */
public final class ViewStateFactory implements o9.a_2 {

    private final MoreSettingModule module;


    public ViewStateFactory(MoreSettingModule module) {
        this.module = module;
    }

    public static ViewStateFactory create(MoreSettingModule module) {
        return new ViewStateFactory(module);
    }

    @Override
    public ViewState get() {
        return provideViewState(this.module);
    }

    public static ViewState provideViewState(MoreSettingModule instance) {
        // Nothing is cached here. Each call asks the module again.
        return (ViewState) f8.b_2.c(instance.createInitialViewState());
    }
}
