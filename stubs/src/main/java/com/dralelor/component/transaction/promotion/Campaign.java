// Host stand-in: a campaign, a record of kind "Campaign" in the site domain (ImportCampaigns brings it
// in); its attributes StartDate and EndDate (ISO-8601 instants, such as 2026-01-01T00:00:00Z; either may
// be missing, which leaves that side open) bound the time in which its promotions are active.
package com.dralelor.component.transaction.promotion;

import com.dralelor.beehive.core.capi.domain.PersistentObject;
import com.dralelor.host.Record;

import java.time.Instant;
import java.util.Date;

public class Campaign extends PersistentObject
{
    public Campaign(Record record)
    {
        super(record);
    }

    public String getID()
    {
        return record.getID();
    }

    public Date getStartDate()
    {
        return date("StartDate");
    }

    private Date date(String name)
    {
        Object value = record.get(name);
        return value == null || value instanceof Date ? (Date)value : Date.from(Instant.parse(value.toString().trim()));
    }

    /**
     * True if the campaign runs at some time from one date to the other (a null date leaves that side
     * open); from = to asks for that moment.
     */
    public boolean isActive(Date from, Date to)
    {
        Date start = getStartDate(), end = date("EndDate");
        return (start == null || to == null || !start.after(to)) && (end == null || from == null || end.after(from));
    }
}
