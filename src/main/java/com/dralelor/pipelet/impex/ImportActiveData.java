/*
 * Imports active data as a pipeline step. execute brackets doExecute with start and end log
 * entries on an active data helper and then calls cleanUp. doExecute checks required data and logs
 * inputs, builds an active data import unit with the helper's logger and site-type import
 * parameters, fills in a missing site data domain from the dictionary via the injected domain
 * manager, and runs the import.
 */
package com.dralelor.pipelet.impex;

import com.dralelor.beehive.core.capi.domain.Domain;
import com.dralelor.beehive.core.capi.domain.DomainMgr;
import com.dralelor.beehive.core.capi.pipeline.Pipelet;
import com.dralelor.beehive.core.capi.pipeline.PipelineDictionary;
import com.dralelor.component.impex.capi.ImportParameters;
import com.dralelor.component.impex.capi.helper.ImpexContext;
import com.dralelor.component.impex.capi.helper.ImpexPipeletHelper;
import com.dralelor.component.impex.capi.helper.ImportActiveDataPipeletHelper;
import com.dralelor.component.impex.capi.helper.ImportPipeletHelper;
import com.dralelor.component.impex.internal.ActiveDataImpexUnit;
import com.dralelor.component.impex.internal.ImpexUnitFactory;
import com.dralelor.component.impex.internal.common.ImpexStatus;
import com.dralelor.core.script.annotations.ScriptQuotaRef;
import com.google.common.base.Preconditions;

import org.springframework.beans.factory.annotation.Autowired;

/**
 * This pipelet imports active data
 *
 */
public class ImportActiveData extends Pipelet
{
    private static final String DBINIT_SITE_DICT_KEY = "ChannelDomainName";

    @Autowired
    private DomainMgr domainMgr;

    @ScriptQuotaRef(name="api.pipelet.ImportExport")
    public int execute(PipelineDictionary dict)
    {
        ImportActiveDataPipeletHelper helper = new ImportActiveDataPipeletHelper(dict, ImpexContext.ACTIVE_DATA);

        helper.logStart(ImpexPipeletHelper.ImpexType.IMPORT);

        int retStatus = doExecute(helper);

        helper.logEnd(ImpexPipeletHelper.ImpexType.IMPORT);

        helper.cleanUp();

        return retStatus;
    }

    private int doExecute(ImportActiveDataPipeletHelper helper)
    {
        ImpexStatus status = helper.checkRequiredData();
        if (status.isError())
        {
            return helper.setStatusInDictionary(status);
        }
        helper.logInputParameters();

        ActiveDataImpexUnit importUnit = ImpexUnitFactory.createActiveDataImportUnit(helper.getLogger());
        ImportParameters importParams = helper.getImportParameters(ImportPipeletHelper.DOMAINTYPE_SITE);

        // fall back to the site domain named in the dictionary
        if (importParams.getSiteDataDomain() == null)
        {
            // A value stored under this key that is not a String fails here with
            // ClassCastException.
            String domainName = (String) helper.getDictionary().get(DBINIT_SITE_DICT_KEY);
            // checkNotNull throws NullPointerException with this message when the key is absent;
            // the exception leaves doExecute, so no status is stored and execute skips logEnd and
            // cleanUp.
            Preconditions.checkNotNull(domainName, "no domainName for siteDataDomain defined under key %s", DBINIT_SITE_DICT_KEY);
            // A name that matches no domain fails the same way, with the name in the message.
            Domain domain = Preconditions.checkNotNull(getDomain(domainName), "no Domain found with domainName %s", domainName);
            importParams.setSiteDataDomain(domain);
        }

        status = importUnit.doImport(importParams);

        return helper.setStatusInDictionary(status);
    }

    /**
     * Returns the manager's lookup result; the caller rejects null.
     */
    private Domain getDomain(String domainName)
    {
        return domainMgr.getDomainByName(domainName);
    }
}
