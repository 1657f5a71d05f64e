// Host stand-in: the A/B test participation of sessions. An A/B test is a record of kind "ABTest" in
// the site domain, its segments records of kind "ABTestSegment" whose attribute ABTest names the test
// and whose attribute Allocation is the percentage of sessions they take. The first time a session
// asks, each test of the site draws one of its segments for it by those percentages (none, if the
// draw falls past them); the session keeps what it drew.
package com.dralelor.component.transaction.abtest;

import com.dralelor.beehive.core.capi.domain.Domain;
import com.dralelor.beehive.core.capi.domain.DomainProvider;
import com.dralelor.beehive.core.capi.request.Session;
import com.dralelor.host.Record;
import com.dralelor.host.Store;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.ThreadLocalRandom;

import org.springframework.stereotype.Component;

@Component("ABTestParticipationMgr")
public class ABTestParticipationMgrImpl
{
    private final Store store;

    public ABTestParticipationMgrImpl(Store store)
    {
        this.store = store;
    }

    public boolean isParticipant(Session session, String abTestID, String segmentID)
    {
        Record segment = segments(session, DomainProvider.getInstance().getSiteDomain()).get(abTestID);
        return segment != null && segment.getID().equals(segmentID);
    }

    /**
     * The segments (records) that the session takes part in.
     */
    public Collection getABTestGroups(Session session, Domain site)
    {
        return segments(session, site).values().stream().filter(Objects::nonNull).toList();
    }

    @SuppressWarnings("unchecked")
    private Map<String, Record> segments(Session session, Domain site)
    {
        Map<String, Record> drawn = (Map<String, Record>)session.getObject("ABTestSegments");
        if (drawn == null)
        {
            drawn = new HashMap<>();
            session.putObject("ABTestSegments", drawn);
        }
        for (Record test : store.list(site.getDomainName(), "ABTest"))
        {
            if (!drawn.containsKey(test.getID()))
            {
                double draw = ThreadLocalRandom.current().nextDouble(100);
                Record chosen = null;
                for (Record segment : store.select(site.getDomainName(), "ABTestSegment", "ABTest", test.getID()))
                {
                    draw -= Double.parseDouble(Objects.toString(segment.get("Allocation"), "0"));
                    if (draw < 0)
                    {
                        chosen = segment;
                        break;
                    }
                }
                drawn.put(test.getID(), chosen);
            }
        }
        return drawn;
    }
}
