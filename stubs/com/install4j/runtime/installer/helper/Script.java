// Stand-in for the installer runtime's base of compiled script actions.
package com.install4j.runtime.installer.helper;

public abstract class Script {
	protected abstract Object evaluate(Object[] objArray) throws Exception;
}
