package dw.object;

/**
 * A custom object: an object of a custom object type, with the type's custom attributes.
 */
public class CustomObject extends ExtensibleObject<com.dralelor.beehive.core.capi.domain.CustomObject, CustomObject.Factory> {
    /**
     * Builds on the extensible-object factory base, so custom objects carry their custom
     * attributes.
     */
    public static class Factory extends ExtensibleObject.AbstractFactory<CustomObject, com.dralelor.beehive.core.capi.domain.CustomObject> {
        @Override
        public CustomObject ctor(com.dralelor.beehive.core.capi.domain.CustomObject object) {
            return new CustomObject(this, object);
        }
    }

    /**
     * Protected, so subclasses can wrap a custom object too.
     */
    protected CustomObject(Factory factory, com.dralelor.beehive.core.capi.domain.CustomObject object) {
        super(factory, object);
    }
}
