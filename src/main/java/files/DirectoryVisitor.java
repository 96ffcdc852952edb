/*
 * Callbacks for a directory walk: a directory's start, then each file, then the directory's end.
 */
package files;

import java.io.File;

public interface DirectoryVisitor {
    void preVisitDirectory(File directory);

    void visitFile(File file);

    void postVisitDirectory(File directory);
}
