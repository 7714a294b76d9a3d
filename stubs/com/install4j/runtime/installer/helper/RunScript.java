// Stand-in for the installer runtime's start of script actions: it creates each named script,
// evaluates it with a context and an action, and prints what comes back.
package com.install4j.runtime.installer.helper;

import com.install4j.api.actions.InstallAction;
import com.install4j.api.context.InstallerContext;

public class RunScript {
	public static void main(String[] args) throws Exception {
		for (String name : args) {
			Script script = (Script) Class.forName(name).getDeclaredConstructor().newInstance();
			Object result = script.evaluate(new Object[] {new InstallerContext() {}, new InstallAction() {}});
			System.out.println(name + ": " + result);
		}
	}
}
