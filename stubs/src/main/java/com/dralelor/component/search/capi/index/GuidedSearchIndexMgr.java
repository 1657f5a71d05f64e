// Host stand-in: the search indexes of the sites (see GuidedSearchIndex); an index task runs in the
// caller's thread (synchronous) or in the one indexer thread (asynchronous).
package com.dralelor.component.search.capi.index;

import com.dralelor.beehive.core.capi.domain.Domain;
import com.dralelor.component.search.internal.result.XSearchHits;
import com.dralelor.component.search.internal.task.IndexTask;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.apache.lucene.search.Query;
import org.springframework.stereotype.Component;

@Component("GuidedSearchIndexMgr")
public class GuidedSearchIndexMgr
{
    private final Map<String, GuidedSearchIndex> indexes = new ConcurrentHashMap<>();
    private final ExecutorService indexer = Executors.newSingleThreadExecutor(task ->
    {
        Thread thread = new Thread(task, "indexer");
        thread.setDaemon(true);
        return thread;
    });

    /**
     * The site's index of that type; null if it has not been built.
     */
    public GuidedSearchIndex getIndex(Domain site, String typeID)
    {
        return indexes.get(site.getDomainName() + "/" + typeID);
    }

    /**
     * The site's index of that type, made empty if it has none; null for an unknown type.
     */
    public GuidedSearchIndex obtainIndex(Domain site, String typeID)
    {
        GuidedSearchIndex.IndexType type = GuidedSearchIndex.IndexType.getTypeByID(typeID);
        return type == null ? null : indexes.computeIfAbsent(site.getDomainName() + "/" + typeID, key -> new GuidedSearchIndex(site, type));
    }

    public XSearchHits executeXQuery(GuidedSearchIndex index, Query query)
    {
        return new XSearchHits(index.search(query));
    }

    public void submitIndexTask(GuidedSearchIndex index, IndexTask.Tasks task, IndexTask.Modes mode)
    {
        IndexTask indexTask = new IndexTask(index, task);
        if (mode == IndexTask.Modes.SYNCHRONOUS)
        {
            indexTask.run();
        }
        else
        {
            indexer.execute(indexTask);
        }
    }
}
