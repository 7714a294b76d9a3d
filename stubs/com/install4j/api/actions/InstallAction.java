// Stand-in for the installer runtime's action type; the scripts call none of its members.
package com.install4j.api.actions;

public interface InstallAction {
}
