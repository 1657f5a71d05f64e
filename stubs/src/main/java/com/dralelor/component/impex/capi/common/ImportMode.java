// Host stand-in: the import modes, what an import does with the records that the store already holds
// under a file record's kind and ID (in the import's domain):
//   MERGE    adds new records; an existing record takes the file's values and keeps its others
//   UPDATE   adds new records; an existing record is replaced by the file's (values the file
//            leaves out are gone)
//   DELETE   removes the file's records
//   REPLACE  first removes every record of the file's kinds, then adds the file's records
package com.dralelor.component.impex.capi.common;

import java.util.List;

public class ImportMode
{
    public static final int MERGE = 1;
    public static final int UPDATE = 2;
    public static final int DELETE = 3;
    public static final int REPLACE = 4;

    private static final List<String> NAMES = List.of("MERGE", "UPDATE", "DELETE", "REPLACE");

    /**
     * The mode of that name (any case); -1 for no name or an unknown one.
     */
    public static int parseMode(String mode)
    {
        int index = mode == null ? -1 : NAMES.indexOf(mode.toUpperCase());
        return index < 0 ? -1 : index + 1;
    }
}
