/*
 * Install4j script that, under sudo, deletes two jars from the app's lib folder, appends a line to
 * the CUPS files config and restarts the CUPS daemon. It reports the result as a wrapped boolean.
 * A failed deletion is only printed; only an exception in the CUPS steps returns false.
 */
import com.install4j.api.actions.InstallAction;
import com.install4j.api.context.InstallerContext;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

public class I4jScript_Internal_4 extends Script {
	public I4jScript_Internal_4() {
	}

	private boolean eval(final InstallerContext context, final InstallAction action) throws Exception {
		return (new Object() {
			public boolean doWork() {
				String cmd;
				try {
					cmd = "sudo rm -rf /Applications/ePrintIt.app/Contents/Resources/app/lib/jdic.jar";
				    // This delete is not waited on, so it may still be running when the later
				    // steps start.
				    Runtime.getRuntime().exec(cmd);
				} catch (Exception e) {
					e.printStackTrace();
				}
			    
			    try {
				    cmd = "sudo rm -rf /Applications/ePrintIt.app/Contents/Resources/app/lib/jdic_stub.jar";
				    Runtime.getRuntime().exec(cmd);
			    } catch (Exception e) {
					e.printStackTrace();
				}

			    try {
			    	// relax the CUPS sandbox, then restart cupsd so it takes effect
			    	cmd = "echo \"Sandboxing Relaxed\" >> /etc/cups/cups-files.conf";
					// The append relies on >> redirection, which exec does not interpret, so the
					// line is run through sh -c.
					Runtime.getRuntime().exec(new String[] {"sudo", "sh", "-c", cmd}).waitFor();
					cmd = "sudo launchctl stop org.cups.cupsd";
					// waitFor makes the stop finish before the start is issued.
					Runtime.getRuntime().exec(cmd).waitFor();
					cmd = "sudo launchctl start org.cups.cupsd";
					Runtime.getRuntime().exec(cmd).waitFor();
				} catch (Exception e) {
					e.printStackTrace();
					return false;
				}
                return true;
			}
		}).doWork();
	}

	protected Object evaluate(Object[] objArray) throws Exception {
		// objArray must hold the context at index 0 and the action at index 1, or the casts throw
		// ClassCastException.
		return PrimitiveWrapper.wrap(eval((InstallerContext)objArray[0], (InstallAction)objArray[1]));
	}

}
