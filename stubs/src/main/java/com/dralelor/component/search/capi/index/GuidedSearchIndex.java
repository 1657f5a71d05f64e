// Host stand-in: a search index of one type for one site, a Lucene index in memory that its index
// task fills (see IndexTask). The host manages none of the indexes itself: UpdateSearchIndex builds
// each of them.
package com.dralelor.component.search.capi.index;

import com.dralelor.beehive.core.capi.domain.Domain;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.apache.lucene.document.Document;
import org.apache.lucene.index.DirectoryReader;
import org.apache.lucene.index.IndexWriter;
import org.apache.lucene.index.IndexWriterConfig;
import org.apache.lucene.search.IndexSearcher;
import org.apache.lucene.search.Query;
import org.apache.lucene.search.ScoreDoc;
import org.apache.lucene.store.ByteBuffersDirectory;
import org.apache.lucene.store.Directory;

public class GuidedSearchIndex
{
    public enum IndexType
    {
        GUIDED_NAVIGATION("guidedNavigation"), SEARCH("search"), RECOMMENDATION("recommendation"), SUGGEST("suggest"),
        TRACKING("tracking"), AVAILABILITY("availability");

        private final String id;

        IndexType(String id)
        {
            this.id = id;
        }

        public String getID()
        {
            return id;
        }

        /**
         * The type of that ID; null if there is none.
         */
        public static IndexType getTypeByID(String id)
        {
            return Arrays.stream(values()).filter(type -> type.id.equals(id)).findFirst().orElse(null);
        }
    }

    private final Domain site;
    private final IndexType type;
    private final Directory directory = new ByteBuffersDirectory();

    GuidedSearchIndex(Domain site, IndexType type)
    {
        this.site = site;
        this.type = type;
        replace(List.of());
    }

    public Domain getSite()
    {
        return site;
    }

    public IndexType getType()
    {
        return type;
    }

    public boolean isSystemManaged()
    {
        return false;
    }

    public String getDisplayName()
    {
        return type.getID() + " index of " + site.getDomainName();
    }

    /**
     * Replaces the index's documents.
     */
    public synchronized void replace(List<Document> documents)
    {
        try (IndexWriter writer = new IndexWriter(directory, new IndexWriterConfig().setOpenMode(IndexWriterConfig.OpenMode.CREATE)))
        {
            writer.addDocuments(documents);
        }
        catch (IOException e)
        {
            throw new UncheckedIOException(e);
        }
    }

    /**
     * The documents that the query finds, best first.
     */
    public List<Document> search(Query query)
    {
        try (DirectoryReader reader = DirectoryReader.open(directory))
        {
            IndexSearcher searcher = new IndexSearcher(reader);
            List<Document> documents = new ArrayList<>();
            for (ScoreDoc hit : searcher.search(query, Math.max(1, reader.maxDoc())).scoreDocs)
            {
                documents.add(searcher.storedFields().document(hit.doc));
            }
            return documents;
        }
        catch (IOException e)
        {
            throw new UncheckedIOException(e);
        }
    }
}
