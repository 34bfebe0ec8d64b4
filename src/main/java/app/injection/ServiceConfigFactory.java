package app.injection;

import app.model.Batch;
import org.welvitra.recentappswitcher.edgeService.ServiceConfig;

/**
 * Gathers six provider inputs into one ServiceConfig through
 * EdgeServiceModule.provideServiceConfig.
 */
public final class ServiceConfigFactory implements o9.a_2<ServiceConfig> {
    private final EdgeServiceModule module;
    private final o9.a_2<Float> widthProvider;
    private final o9.a_2<Float> heightProvider;
    private final o9.a_2<String> nameProvider;
    private final o9.a_2<Batch> firstProvider;
    private final o9.a_2<Batch> secondProvider;
    private final o9.a_2<Batch> thirdProvider;

    public ServiceConfigFactory(EdgeServiceModule module, o9.a_2<Float> widthProvider, o9.a_2<Float> heightProvider, o9.a_2<String> nameProvider, o9.a_2<Batch> firstProvider, o9.a_2<Batch> secondProvider, o9.a_2<Batch> thirdProvider) {
        this.module = module;
        this.widthProvider = widthProvider;
        this.heightProvider = heightProvider;
        this.nameProvider = nameProvider;
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
        this.thirdProvider = thirdProvider;
    }

    public static ServiceConfigFactory create(EdgeServiceModule module, o9.a_2<Float> widthProvider, o9.a_2<Float> heightProvider, o9.a_2<String> nameProvider, o9.a_2<Batch> firstProvider, o9.a_2<Batch> secondProvider, o9.a_2<Batch> thirdProvider) {
        return new ServiceConfigFactory(module, widthProvider, heightProvider, nameProvider, firstProvider, secondProvider, thirdProvider);
    }

    /**
     * The argument order is width, height, name, then the three batches. Width and height are both
     * float and the batches share one type, so swapping them still compiles.
     */
    public static ServiceConfig provideService(EdgeServiceModule module, float width, float height, String
            name, Batch first, Batch second, Batch third) {
        return f8.b_2.c(module.provideServiceConfig(width, height, name, first, second, third));
    }

    @Override
    public ServiceConfig get() {
        // Java evaluates the providers left to right, in argument order. A null Float from
        // widthProvider or heightProvider throws NullPointerException when unboxed.
        return provideService(module, widthProvider.get(), heightProvider.get(),
                nameProvider.get(), firstProvider.get(), secondProvider.get(), thirdProvider.get());
    }
}
