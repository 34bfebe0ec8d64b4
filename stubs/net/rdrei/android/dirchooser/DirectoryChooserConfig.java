// Stand-in for the directory chooser's net.rdrei.android.dirchooser.DirectoryChooserConfig (served
// only as an AAR): the name of the folder that "New folder" makes, and whether a folder that can't
// be written may be chosen.
package net.rdrei.android.dirchooser;

import java.io.Serializable;

public final class DirectoryChooserConfig implements Serializable {
    final String newDirectoryName;
    final boolean allowReadOnlyDirectory;

    private DirectoryChooserConfig(Builder builder) {
        newDirectoryName = builder.newDirectoryName;
        allowReadOnlyDirectory = builder.allowReadOnlyDirectory;
    }

    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        private String newDirectoryName = "";
        private boolean allowReadOnlyDirectory;

        public Builder newDirectoryName(String name) {
            newDirectoryName = name;
            return this;
        }

        public Builder allowReadOnlyDirectory(boolean allow) {
            allowReadOnlyDirectory = allow;
            return this;
        }

        /** The stand-in offers no renaming of the new folder, so this changes nothing. */
        public Builder allowNewDirectoryNameModification(boolean allow) {
            return this;
        }

        public DirectoryChooserConfig build() {
            return new DirectoryChooserConfig(this);
        }
    }
}
