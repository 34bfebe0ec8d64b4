/*
 * Supplies a ServiceConfig by reading six values from separate providers and passing them to
 * EdgeServiceModule.provideServiceConfig. All six are fetched again on every get(), and a null
 * result makes checkNotNullFromProvides throw.
 */
package app.injection;

import app.model.Batch;
import org.welvitra.recentappswitcher.edgeService.ServiceConfig;
import javax.inject.Provider;
import dagger.internal.Preconditions;

public final class ServiceConfigFactory implements Provider<ServiceConfig> {
    private final EdgeServiceModule module;
    /**
     * Width and height are boxed; calling provideService unboxes them, so a null Float from either
     * provider throws NullPointerException.
     */
    private final Provider<Float> widthProvider;
    private final Provider<Float> heightProvider;
    private final Provider<String> nameProvider;
    /**
     * The three Batch providers share one type, so only their position tells them apart; swapping
     * two in the constructor call would still compile.
     */
    private final Provider<Batch> firstProvider;
    private final Provider<Batch> secondProvider;
    private final Provider<Batch> thirdProvider;

    public ServiceConfigFactory(EdgeServiceModule module, Provider<Float> widthProvider, Provider<Float> heightProvider, Provider<String> nameProvider, Provider<Batch> firstProvider, Provider<Batch> secondProvider, Provider<Batch> thirdProvider) {
        this.module = module;
        this.widthProvider = widthProvider;
        this.heightProvider = heightProvider;
        this.nameProvider = nameProvider;
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
        this.thirdProvider = thirdProvider;
    }

    public static ServiceConfigFactory create(EdgeServiceModule module, Provider<Float> widthProvider, Provider<Float> heightProvider, Provider<String> nameProvider, Provider<Batch> firstProvider, Provider<Batch> secondProvider, Provider<Batch> thirdProvider) {
        return new ServiceConfigFactory(module, widthProvider, heightProvider, nameProvider, firstProvider, secondProvider, thirdProvider);
    }

    public static ServiceConfig provideService(EdgeServiceModule module, float width, float height, String
            name, Batch first, Batch second, Batch third) {
        return Preconditions.checkNotNullFromProvides(module.provideServiceConfig(width, height, name, first, second, third));
    }

    @Override
    public ServiceConfig get() {
        // Java evaluates arguments left to right, so the providers are called in the order width,
        // height, name, first, second, third.
        return provideService(module, widthProvider.get(), heightProvider.get(),
                nameProvider.get(), firstProvider.get(), secondProvider.get(), thirdProvider.get());
    }
}
