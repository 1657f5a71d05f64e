/*
 * Exports source codes in a pipeline: execute wraps doExecute with only a cleanUp call on a helper
 * built over the dictionary, and writes no start, end or input log entries. doExecute returns the
 * error status if required data is missing; otherwise it runs the helper's export unit with the
 * helper's parameters and stores the outcome.
 */
package com.dralelor.pipelet.impex;

import com.dralelor.beehive.core.capi.pipeline.Pipelet;
import com.dralelor.beehive.core.capi.pipeline.PipelineDictionary;
import com.dralelor.component.impex.capi.ExportParameters;
import com.dralelor.component.impex.capi.ExportUnit;
import com.dralelor.component.impex.capi.helper.ExportSourceCodesPipeletHelper;
import com.dralelor.component.impex.internal.common.ImpexStatus;
import com.dralelor.core.script.annotations.ScriptQuotaRef;

public class ExportSourceCodes extends Pipelet {
	@ScriptQuotaRef(name="api.pipelet.ImportExport")
	public int execute(PipelineDictionary dict) { 
		
        ExportSourceCodesPipeletHelper helper = new ExportSourceCodesPipeletHelper(dict);
      
        int retStatus = doExecute(helper);
        // Skipped when doExecute throws.
        helper.cleanUp();
        
	    return retStatus;
	}

	private int doExecute(ExportSourceCodesPipeletHelper helper)
	{
        ImpexStatus status = helper.checkRequiredData();
        if (status.isError())
        {
            return helper.setStatusInDictionary(status);
        }

		ExportParameters params = helper.getExportParameters(); 
        ExportUnit exportUnit = helper.createExportUnit();
        
        status = exportUnit.doExport(params);
        
        return helper.setStatusInDictionary(status);
	}
}
