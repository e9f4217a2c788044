package viewmodel;

import kotlin.reflect.KClass;
import providers.ViewModelProducer;

/** A screen's view model by its class and the producers of its store, factory and extras. */
public final class LazyViewModel {
    private final KClass<?> viewModelClass;
    private final ViewModelProducer storeProducer;
    private final ViewModelProducer factoryProducer;
    private final ViewModelProducer extrasProducer;

    /**
     * The constructor only keeps the class and the three producers; none of them is called here.
     */
    public LazyViewModel(KClass<?> viewModelClass, ViewModelProducer storeProducer,
            ViewModelProducer factoryProducer, ViewModelProducer extrasProducer) {
        this.viewModelClass = viewModelClass;
        this.storeProducer = storeProducer;
        this.factoryProducer = factoryProducer;
        this.extrasProducer = extrasProducer;
    }
}
