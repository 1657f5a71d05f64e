// Host stand-in: the source code of a session. The server takes it from the request's URL; here
// applySourceCode gives it: the code is matched against the codes of the site's source code groups
// (any letter case), and the session keeps the code with its group (none if no group has it).
package com.dralelor.beehive.core.web.sourcecode;

import com.dralelor.beehive.core.capi.domain.DomainProvider;
import com.dralelor.beehive.core.capi.request.Session;
import com.dralelor.beehive.core.capi.sourcecode.SourceCodeGroup;
import com.dralelor.host.Store;

import java.util.Arrays;
import java.util.Objects;
import java.util.regex.Pattern;

import org.springframework.stereotype.Component;

@Component
public class SourceCodeSessionMgr
{
    private final Store store;

    public SourceCodeSessionMgr(Store store)
    {
        this.store = store;
    }

    public SourceCodeInfo applySourceCode(Session session, String code)
    {
        SourceCodeGroup group = store.list(DomainProvider.getInstance().getSiteDomain().getDomainName(), "SourceCodeGroup")
                        .stream().filter(g -> Arrays.stream(Objects.toString(g.get("Codes"), "").split(","))
                                        .anyMatch(pattern -> matches(pattern.trim(), code)))
                        .findFirst().map(SourceCodeGroup::new).orElse(null);
        SourceCodeInfo info = new SourceCodeInfo(code, group);
        session.putObject("SourceCodeInfo", info);
        return info;
    }

    private static boolean matches(String pattern, String code)
    {
        String regex = Arrays.stream(pattern.split("\\*", -1)).map(Pattern::quote).reduce((a, b) -> a + ".*" + b).orElse("");
        return Pattern.compile(regex, Pattern.CASE_INSENSITIVE).matcher(code).matches();
    }

    public SourceCodeInfo getRequestSourceCodeInfo(Session session)
    {
        return (SourceCodeInfo)session.getObject("SourceCodeInfo");
    }
}
