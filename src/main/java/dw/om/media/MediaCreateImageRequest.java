package dw.om.media;

import com.dralelor.api.om.v1.media.MediaCreateImageRequestOM;
import com.dralelor.component.transaction.ocintegration.om.OMFeatures;
import com.dralelor.component.transaction.ocintegration.om.OMVersion;
import com.dralelor.core.script.capi.adapter.Adapter2;
import com.dralelor.core.script.capi.adapter.SimpleAdapterFactory;
import com.dralelor.core.transport.data.Records;
import com.dralelor.kernel.spring.BeanRef;

import dw.om.common.ImageFormatTypeEnum;

/**
 * A set of properties for creating a MediaImage
 */
@OMVersion(useIf = OMFeatures.OM_SCRIPTAPI_V1, name = "MediaCreateImageRequest")
public class MediaCreateImageRequest extends Adapter2<MediaCreateImageRequestOM, MediaCreateImageRequest.Factory> {

    /**
     * Builds script-facing wrappers around existing records; the private constructor is reached
     * only through ctor, so each wrapper shares this factory bean.
     */
    public static class Factory extends SimpleAdapterFactory<MediaCreateImageRequest, MediaCreateImageRequestOM> {
        @Override
        public MediaCreateImageRequest ctor(MediaCreateImageRequestOM iobj) {
            return new MediaCreateImageRequest(this, iobj);
        }
    }
   //======================
    // Local Services Refs
    //======================
    private static final BeanRef<Factory> factoryRef = new BeanRef<Factory>(Factory.class);
                                            
    //============
    // base Ctor's
    //============
    
    private MediaCreateImageRequest(Factory factory, MediaCreateImageRequestOM iobj) {
        super(factory, iobj);
    }
    
    public MediaCreateImageRequest() {
        // Creates an empty record, so a script-built request starts with every property null until
        // set.
        super(factoryRef.get(), Records.newRecord(MediaCreateImageRequestOM.class));
    }
        
    //=============
    // Properties 
    //=============

/**
 * Image data encoded in base64.
 */
public String getData() {
    return __impl().getData();
}
    
/**
 * Image data encoded in base64.
 */
public void setData(String data) {
    // Stored exactly as given; no base64 check or decoding happens here.
    __impl().setData(data);
}
    
/**
 * An optional description of the image that may be used for accessibility.
 */
public String getDescription() {
    return __impl().getDescription();
}
    
/**
 * An optional description of the image that may be used for accessibility.
 */
public void setDescription(String description) {
    __impl().setDescription(description);
}
    
/**
 * The format of image data.
 */
public ImageFormatTypeEnum getFormat() {
    // Both directions convert by constant name, so the two enums must keep matching names; a name
    // missing on the other side makes valueOf throw instead of returning null.
    return __impl().getFormat()==null? null:ImageFormatTypeEnum.__valueOf(__impl().getFormat().name());
}
    
/**
 * The format of image data.
 */
public void setFormat(ImageFormatTypeEnum format) {
    // A null format clears the field rather than failing; any other value must have a same-named
    // constant in FormatEnum.
    __impl().setFormat(format==null? null:MediaCreateImageRequestOM.FormatEnum.valueOf(format.toString()));
}
    
/**
 * For images which are tied to particular catalog elements, this would be used to indicate something like a color. 
 */
public String getImageCd() {
    return __impl().getImageCd();
}
    
/**
 * For images which are tied to particular catalog elements, this would be used to indicate something like a color. 
 */
public void setImageCd(String image_cd) {
    __impl().setImageCd(image_cd);
}
    
/**
 * For images which are tied to particular catalog elements, this would be used to indicate the guid of that element (such as the color attribute guid)
 */
public String getImageGuid() {
    return __impl().getImageGuid();
}
    
/**
 * For images which are tied to particular catalog elements, this would be used to indicate the guid of that element (such as the color attribute guid)
 */
public void setImageGuid(String image_guid) {
    __impl().setImageGuid(image_guid);
}
    
/**
 * The timestamp of the last modification.
 */
public String getLastModified() {
    return __impl().getLastModified();
}
    
/**
 * The timestamp of the last modification.
 */
public void setLastModified(String last_modified) {
    __impl().setLastModified(last_modified);
}
    
/**
 * An optional url (usually data) for the image, for use if the full data is not provided. This would usually be a data: protocol url.
 */
public String getUrl() {
    return __impl().getUrl();
}
    
/**
 * An optional url (usually data) for the image, for use if the full data is not provided. This would usually be a data: protocol url.
 */
public void setUrl(String url) {
    // Stored as given; nothing here checks it against data, so both may be set at once.
    __impl().setUrl(url);
}
    
}
