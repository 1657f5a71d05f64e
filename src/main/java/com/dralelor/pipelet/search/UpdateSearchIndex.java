package com.dralelor.pipelet.search;

import com.dralelor.beehive.core.capi.domain.Domain;
import com.dralelor.beehive.core.capi.domain.DomainProvider;
import com.dralelor.beehive.core.capi.job.JobConfiguration;
import com.dralelor.beehive.core.capi.log.LogScope;
import com.dralelor.beehive.core.capi.log.Logger;
import com.dralelor.beehive.core.capi.pipeline.Pipelet;
import com.dralelor.beehive.core.capi.pipeline.PipeletExecutionException;
import com.dralelor.beehive.core.capi.pipeline.PipelineDictionary;
import com.dralelor.beehive.core.capi.pipeline.PipelineInitializationException;
import com.dralelor.component.mvc.capi.catalog.MVCatalogMgr;
import com.dralelor.component.mvc.capi.catalog.Repository;
import com.dralelor.component.search.capi.index.GuidedSearchIndex;
import com.dralelor.component.search.capi.index.GuidedSearchIndexMgr;
import com.dralelor.component.search.internal.task.IndexTask;
import com.dralelor.core.script.annotations.ScriptQuotaRef;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;

import org.springframework.beans.factory.annotation.Autowired;

/**
 * Update the search index for the configured search index id. System managed indexes are not updated.
 * <p/>
 * <p/><b>Configuration Parameters:</b></p>
 * <table border="1" cellspacing="0" cellpadding="4" width="80%" >
 * <tr>
 * <td><strong>Parameter Name</strong></td>
 * <td><strong>Data Type</strong></td>
 * <td><strong>Value Range</strong></td>
 * <td><strong>Required</strong></td>
 * <td><strong>Default Value</strong></td>
 * <td><strong>Comment</strong></td>
 * </tr>
 * <tr> <td>IndexScope</td> <td>String</td> <td><ul><li>AllSites</li><li>CurrentSite</li></ul></td> <td>No</td>
 * <td>AllSites</td> <td>Specifies whether an index should be rebuild for all sites or for the current site only.</td>
 * </tr>
 * <tr>
 * <td>IndexerMode</td>
 * <td>String</td>
 * <td><ul><li>Asynchronous</li><li>Synchronous</li></ul></td>
 * <td>Yes</td>
 * <td>-</td>
 * <td>Synchronous runs the index task synchronously, any other value asynchronously.</td>
 * </tr>
 * <tr>
 * <td>IndexerType</td>
 * <td>String</td>
 * <td><ul><li>Full</li><li>Incremental</li></ul></td>
 * <td>Yes</td>
 * <td>-</td>
 * <td>Incremental updates the search index, any other value fully rebuilds it.</td>
 * </tr>
 * <tr>
 * <td>Index</td>
 * <td>String</td>
 * <td><ul><li>guidedNavigation</li></ul><ul><li>search</li></ul><ul><li>recommendation</li></ul><ul><li>suggest</li></ul><ul><li>tracking</li></ul>
 * <ul><li>availability</li></ul></td>
 * <td>Yes</td>
 * <td>-</td>
 * <td>The ID of the search index which should be update.</td>
 * </tr>
 * </table>
 * <p/>
 * <p/><b>Input Parameters:</b></p>
 * <table border="1" cellspacing="0" cellpadding="4" width="80%" >
 * <tr>
 * <td><strong>Parameter Name</strong></td>
 * <td><strong>Data Type</strong></td>
 * <td><strong>Required</strong></td>
 * <td><strong>Comment</strong></td>
 * </tr>
 * <tr>
 * <td> JobConfiguration</td>
 * <td> JobConfiguration</td>
 * <td> No</td>
 * <td> The job configuration whose schedule determines the execution scope when IndexScope is CurrentSite.</td>
 * </tr>
 * </table>
 * <p/>
 * <p/><b>Output Parameters:</b></p>
 * <table border="1" cellspacing="0" cellpadding="5" width="80%" >
 * <tr>
 * <td><strong>Parameter Name</strong></td>
 * <td><strong>Data Type</strong></td>
 * <td><strong>Comment</strong></td>
 * </tr>
 * <tr>
 * <td> None</td>
 * <td>N/A</td>
 * <td>No parameters defined</td>
 * </tr>
 * </table>
 */
public class UpdateSearchIndex extends Pipelet {

    /** update indexes using either full or incremental mode */
    public static final String CN_INDEXER_TYPE = "IndexerType";
    private String cfg_indexerType = "";

    /** update indexes for current site only or for all sites */
    public static final String CN_INDEX_SCOPE = "IndexScope";
    private String cfg_indexScope = "";

    /** update indexes by synchronous or asynchronous thread model */
    public static final String CN_INDEXER_MODE = "IndexerMode";
    private String cfg_indexerMode = "";

    /** the ID of the search index which should be updated */
    public static final String CN_INDEX = "Index";
    private String cfg_index = "";

    @Autowired
    private GuidedSearchIndexMgr guidedSearchIndexMgr;

    @Autowired
    private MVCatalogMgr mvCatalogMgr;

    /** Constructor */
    public UpdateSearchIndex() {
    }

    /**
     * {@inheritDoc}
     */
    @ScriptQuotaRef(name = "api.pipelet.UpdateSearchIndex")
    public int execute(PipelineDictionary dict) throws PipeletExecutionException {

        // Only "Incremental", ignoring case, selects an update; every other value, including
        // typos, triggers a full rebuild.
        IndexTask.Tasks task = "Incremental".equalsIgnoreCase(cfg_indexerType) ? IndexTask.Tasks.UPDATE
                : IndexTask.Tasks.REBUILD;

        // Only "synchronous", ignoring case, runs synchronously; any other value runs
        // asynchronously.
        IndexTask.Modes mode = cfg_indexerMode != null && "synchronous".equalsIgnoreCase(cfg_indexerMode)
                ? IndexTask.Modes.SYNCHRONOUS
                : IndexTask.Modes.ASYNCHRONOUS;

        // determine the domain(s) for which indexes should be build
        JobConfiguration config = (JobConfiguration) dict.get("JobConfiguration");

        // A set, so repositories that share a site contribute it only once.
        Collection<Domain> scopedSites = new HashSet<Domain>();
        // This comparison is case sensitive, so "currentsite" falls through to the all-sites
        // branch.
        if (cfg_indexScope.equals("CurrentSite")) {
            if (config != null) {
                // With a job configuration, a site is only added when the schedule's execution
                // scope equals 2; otherwise no site is collected and nothing is indexed.
                if (config.getSchedule().getExecutionScope() == 2) {
                    scopedSites.add(DomainProvider.getInstance().getCurrentSite());
                }
            } else {
                // Without a job configuration, the request's site domain is used.
                scopedSites.add(DomainProvider.getInstance().getSiteDomain());
            }
        } else {
            Collection<? extends Repository> repositorySites = mvCatalogMgr.getRepositories();
            for (Repository channel : repositorySites) {
                Domain site = channel.getDomain().getSite();
                scopedSites.add(site);
            }
        }

        //
        // determine the indexes which should be built for the collected sites
        //
        GuidedSearchIndex.IndexType indexType = GuidedSearchIndex.IndexType.getTypeByID(cfg_index);
        // The type check runs after the sites are collected, so an invalid index ID costs that
        // lookup before failing with the error transition.
        if (indexType == null) {
            if (cfg_index.equals("redirect")) {
                Logger.log(
                        LogScope.ERROR, getClass().getName(), this,
                        "Redirect index is depracated. No need to update redirect index any more.");
            } else {
                Logger.log(LogScope.ERROR, getClass().getName(), this, "Unknown index type " + cfg_index);
            }
            return PIPELET_ERROR;
        }

        /*
         * Collect the indexes which should be created/updated. An index shared by several sites is added only once.
         */
        Collection<GuidedSearchIndex> indexesToRebuild = new ArrayList<GuidedSearchIndex>();

        for (Domain site : scopedSites) {
            GuidedSearchIndex index = guidedSearchIndexMgr.obtainIndex(site, cfg_index);
            // Several sites can resolve to the same index object; the contains check submits one
            // task per index. The list scan is linear, which stays cheap only for small site
            // counts.
            if (index != null && !indexesToRebuild.contains(index)) {
                indexesToRebuild.add(index);
            }
        }

        //
        // submit index tasks for index update for given indexes
        //
        for (GuidedSearchIndex index : indexesToRebuild) {
            // System managed indexes are skipped with a warning and do not change the pipelet's
            // result.
            if (!index.isSystemManaged()) {
                // dispatch index build
                guidedSearchIndexMgr.submitIndexTask(index, task, mode);
            } else {
                Logger.log(
                        LogScope.WARN, getClass().getName(), this, task.name() + " of system managed "
                                + index.getDisplayName() + " is not allowed by the API.");
            }
        }

        return PIPELET_NEXT;
    }

    /** reads and checks the pipelet configuration */
    @Override
    public void init() throws PipelineInitializationException {
        this.cfg_index = (String) getConfiguration().get(CN_INDEX);
        if (null == this.cfg_index) {
            throw new PipelineInitializationException("Mandatory attribute '" + CN_INDEX + "' not found in pipelet configuration.");
        }

        // backward compatibility: the former "ranking" index is addressed as "availability"
        if (cfg_index.equals("ranking")) {
            cfg_index = "availability";
        }

        this.cfg_indexerMode = (String) getConfiguration().get(CN_INDEXER_MODE);
        if (null == this.cfg_indexerMode) {
            throw new PipelineInitializationException("Mandatory attribute '" + CN_INDEXER_MODE + "' not found in pipelet configuration.");
        }
        this.cfg_indexerType = (String) getConfiguration().get(CN_INDEXER_TYPE);
        if (null == this.cfg_indexerType) {
            throw new PipelineInitializationException("Mandatory attribute '" + CN_INDEXER_TYPE + "' not found in pipelet configuration.");
        }
        this.cfg_indexScope = (String) getConfiguration().get(CN_INDEX_SCOPE);
        if (null == this.cfg_indexScope) {
            // A missing scope defaults to all sites; any value other than "CurrentSite" behaves
            // the same way.
            this.cfg_indexScope = "AllSites";
        }
    }
}
