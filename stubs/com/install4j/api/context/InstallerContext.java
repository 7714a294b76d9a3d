// Stand-in for the installer runtime's context type; the scripts call none of its members.
package com.install4j.api.context;

public interface InstallerContext {
}
