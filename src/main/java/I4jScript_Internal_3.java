/*
 * Install4j script that starts a printer-install helper under sudo, passing a printer name and a
 * URL, and reports the result as a wrapped boolean. evaluate casts the argument array and calls
 * eval, whose anonymous object launches the process.
 */
import com.install4j.api.actions.InstallAction;
import com.install4j.api.context.InstallerContext;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

public class I4jScript_Internal_3 extends Script {
	public I4jScript_Internal_3() {
	}

	private boolean eval(final InstallerContext context, final InstallAction action) throws Exception {
		return (new Object() {
			public boolean doWork() {
				try {
					String printerModel = "";
					// Spaces become _SPACE_ so each value stays one argument when exec splits the
					// command on whitespace. This literal has no spaces, so it passes through
					// unchanged.
					String printerName = "acmeshop".replaceAll(" ", "_SPACE_");
					String printerUrl = "acmeshop".replaceAll(" ", "_SPACE_");
					String cmd = "sudo /Applications/ePrintIt.app/Contents/Resources/app/driver/installPrinter " + printerName + " " + printerUrl;
				    // exec does not wait for the process, so true means only that it started.
				    Runtime.getRuntime().exec(cmd);
				}
			    catch (Exception e) {
			        e.printStackTrace();
			        return false;
			    }
			    return true;
			}
		}).doWork();
	}

	protected Object evaluate(Object[] objArray) throws Exception {
		return PrimitiveWrapper.wrap(eval((InstallerContext) objArray[0], (InstallAction) objArray[1]));
	}

}
