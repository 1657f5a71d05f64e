/*
 * Pipelet that creates a custom object of a configured type, keyed by the dictionary's Key value,
 * and puts it back into the dictionary. init must run first because it loads the type name that
 * execute uses. execute then looks up the type definition and picks the storage domain from the
 * type's storage scope. It creates the object through the manager with either an int or a String
 * key.
 */
package com.dralelor.pipelet.customobject;

import com.dralelor.beehive.core.capi.domain.CustomObject;
import com.dralelor.beehive.core.capi.domain.CustomObjectMgr;
import com.dralelor.beehive.core.capi.domain.Domain;
import com.dralelor.beehive.core.capi.domain.DomainProvider;
import com.dralelor.beehive.core.capi.domain.meta.MetaDataException;
import com.dralelor.beehive.core.capi.domain.meta.MetaDataMgr;
import com.dralelor.beehive.core.capi.domain.meta.ObjectTypeDefinition;
import com.dralelor.beehive.core.capi.log.Logger;
import com.dralelor.beehive.core.capi.pipeline.Pipelet;
import com.dralelor.beehive.core.capi.pipeline.PipeletExecutionException;
import com.dralelor.beehive.core.capi.pipeline.PipelineDictionary;
import com.dralelor.beehive.core.capi.pipeline.PipelineInitializationException;
import com.dralelor.core.script.annotations.ScriptQuotaRef;

import org.springframework.beans.factory.annotation.Autowired;

public class CreateCustomObject extends Pipelet
{
   /**
    * Custom object type
    */
   public static final String CN_CUSTOMOBJECT_TYPE = "CustomObjectType";

   /**
    * Holds the type name read in init; it stays empty until init has run.
    */
   private String cfg_type = "";

   /**
    * Custom object primary key
    */
   public static final String DN_KEY = "Key";

   /**
    * Out CustomObject created
    */
   public static final String DN_CUSTOM_OBJECT = "CustomObject";

   @Autowired
   private CustomObjectMgr customObjectMgr;

   @Autowired
   private MetaDataMgr metaDataMgr;

   /**
    * Create a new CustomObject identified by type and id
    * @param dict The dictionary
    * @return status code
    * @throws PipeletExecutionException
    */
   @ScriptQuotaRef(name = "api.dw.object.CustomObjectMgr.create()")
   public int execute(PipelineDictionary dict) throws PipeletExecutionException
   {
      // A missing key throws rather than returning PIPELET_ERROR, so it aborts the pipeline
      // instead of taking an error branch.
      Object key = dict.get(DN_KEY);

      if (null == key)
      {
         throw new PipeletExecutionException("Mandatory input parameter '" + DN_KEY
                  + "' not available in pipeline dictionary.");
      }

      DomainProvider domainProvider = DomainProvider.getInstance();
      Domain orgDomain = domainProvider.getOrganizationDomain();
      // The type definition is always looked up in the organization domain, whatever its storage
      // scope turns out to be.
      ObjectTypeDefinition typeDef = metaDataMgr.getCustomObjectTypeDefinition(orgDomain, cfg_type);

      if (typeDef == null)
      {
         throw new PipeletExecutionException("Object type '" + this.cfg_type + "' does not exist.");
      }

      // A storage scope of 1 stores the object in the organization custom object domain; any other
      // value stores it in the site one.
      Domain objDomain = (typeDef.getStorageScope() == 1 ? domainProvider.getOrgCustomObjectDomain() : domainProvider
               .getSiteCustomObjectDomain());

      CustomObject co;

      if (key instanceof Number)
      {
         try
         {
            // Any Number is narrowed with intValue, so a Double 12.7 becomes 12 and a Long beyond
            // int range wraps around.
            co = customObjectMgr.createCustomObject(objDomain, cfg_type, ((Number) key).intValue());
         }
         catch (MetaDataException mex)
         {
            // Metadata failures are logged and reported through the PIPELET_ERROR status, unlike a
            // missing key or type, which throw.
            Logger.error(this, "Exception while creating custom object", new Object[] { mex });
            return PIPELET_ERROR;
         }
      }
      else
      {
         if (key instanceof String)
         {
            try
            {
               co = customObjectMgr.createCustomObject(objDomain, cfg_type, (String) key);
            }
            catch (MetaDataException mex)
            {
               Logger.error(this, "Exception while creating custom object", new Object[] { mex });
               return PIPELET_ERROR;
            }
         }
         else
         {
            // Keys of any other type, such as a Boolean, throw here.
            throw new PipeletExecutionException("Key must be either a 'Number' or a 'String'.");
         }
      }

      // This is reached only when one of the create branches succeeded, so co is always assigned.
      dict.put(DN_CUSTOM_OBJECT, co);

      return PIPELET_NEXT;
   }

   @Override
   public void init() throws PipelineInitializationException
   {
      // The cast fails with ClassCastException if the configured value is not a String.
      this.cfg_type = (String) getConfiguration().get(CN_CUSTOMOBJECT_TYPE);
      if (null == cfg_type)
      {
         throw new PipelineInitializationException("Mandatory attribute 'Type' not found in pipelet configuration.");
      }
   }

}
