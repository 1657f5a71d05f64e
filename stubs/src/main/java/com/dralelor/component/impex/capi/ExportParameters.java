// Host stand-in: what an export unit writes: the records of these kinds in the domain, to a file of
// the impex folder.
package com.dralelor.component.impex.capi;

import com.dralelor.beehive.core.capi.domain.Domain;

import java.nio.file.Path;
import java.util.List;

public record ExportParameters(Path file, Domain domain, List<String> kinds)
{
}
