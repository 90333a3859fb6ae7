/*
 * Deployment resource handler that, for resource IDs containing either of two markers, copies the
 * resource file to its destination and signs it instead of using the default handling. The copy is
 * skipped when the destination exists and is not older than the source. For the first marker
 * checked, listed entries of the copied jar are also extracted into the client resource directory.
 * Every other resource goes to the inherited handler.
 */
package com.solvozo.ext.webintegration.server;

import com.canoo.common.AssertUtilities;
import com.canoo.common.FileUtilities;
import com.solvozo.base.shared.logging.Level;
import com.solvozo.base.shared.logging.Logger;
import com.solvozo.easydeployment.server.DefaultClientResourceHandler;
import com.solvozo.easydeployment.server.IClientResource;
import com.solvozo.easydeployment.server.WebBasedClientResource;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.jar.JarFile;
import java.util.zip.ZipEntry;

public class WebIntegrationClientResourceHandler extends DefaultClientResourceHandler {

    private static final Logger log = Logger.getLogger(WebIntegrationClientResourceHandler.class.getName());

	/**
	 * Indexed by role: 0 is a path prefix tested in resolveDestination, 1 and 2 are assertion
	 * messages, 3 is the log format, and 4 and 5 are resource ID markers.
	 */
	private static final String[] strs = {
			decode(chars("")),
			decode(chars("")),
			decode(chars("")),
			decode(chars("")),
			decode(chars("")),
			decode(chars(""))
	};
	
    /**
     * Entry names passed to copyFileWithoutPacking for resources matching strs[5]; each is looked
     * up in the copied jar.
     */
    private static final String[] packedEntries = {decode(chars("")), decode(chars("")), decode(chars("")), decode(chars("")), decode(chars(""))};
	
	@Override
	public IClientResource newClientResource(String resourceID, String resourcePath) {

		// these resources also get selected jar entries extracted next to them
		if (resourceID.contains(strs[5])) {
			// strs[5] is checked first, so an ID containing both markers takes this branch and
			// also gets its entries extracted.
			String destination = resolveDestination(resourceID, resourcePath);
			copyFileWithoutPacking(getServletContext().getRealPath(resourcePath), getServletContext().getRealPath(destination), packedEntries);
			return new WebBasedClientResource(resourceID, resourcePath, destination);
		}
		if (resourceID.contains(strs[4])) {
		    String destination = resolveDestination(resourceID, resourcePath);
		    // No entry names are passed, so the varargs array is empty and the extraction step is
		    // skipped.
		    copyFileWithoutPacking(getServletContext().getRealPath(resourcePath), getServletContext().getRealPath(destination));
	        return new WebBasedClientResource(resourceID, resourcePath, destination);
		} else {
		    return super.newClientResource(resourceID, resourcePath);
		}
	}

	/**
	 * Paths starting with strs[0] are redirected into the client resource destination under the
	 * resource ID; any other path is returned unchanged, making destination equal to the source
	 * path.
	 */
	private String resolveDestination(String resourceID, String resourcePath) {
		return (resourcePath.startsWith(strs[0])? getClientResourceDestination() + resourceID : resourcePath);
	}

	/**
	 * Copies only when the destination is missing or FileUtilities reports the source newer; after
	 * copying it signs the file and, if entry names were given, extracts each one from the signed
	 * jar.
	 */
	protected void copyFileWithoutPacking(String sourceFilename, String destinationFilename, String... copyAlsoEntries) {
		// getRealPath returns null when the servlet container cannot map a path to disk, so the
		// assertions stop here before any file work.
		AssertUtilities.assertNotNull(sourceFilename, strs[1]);
		AssertUtilities.assertNotNull(destinationFilename, strs[2]);
		File source = new File(sourceFilename);
		File destination = new File(destinationFilename);
		if (!destination.exists() || FileUtilities.isFileNewer(source, destination)) {
			log.log(Level.INFO, String.format(strs[3], source));
			FileUtilities.copyFile(source, destination);
			// Signing comes before extraction, so entries are read from the signed copy.
			sign(destination);
			if (copyAlsoEntries != null && copyAlsoEntries.length > 0) {
				try (JarFile destinationJar = new JarFile(destination)) {
					for (String entryName : copyAlsoEntries) {
						// Each entry has its own try block, so a missing entry (getEntry returns
						// null, failing at getName) or a write error is printed and the loop moves
						// on to the next name.
						try {
							ZipEntry entry = destinationJar.getEntry(entryName);
							// FileOutputStream does not create parent directories, so an entry
							// inside a jar subdirectory needs that directory to already exist
							// under the destination.
							File outputFile = new File(getServletContext().getRealPath(getClientResourceDestination() + entry.getName()));
							try (InputStream in = new BufferedInputStream(destinationJar.getInputStream(entry));
									OutputStream out = new BufferedOutputStream(new FileOutputStream(outputFile))) {

								int nRead;
								byte[] buf = new byte[2048];
								// Copies in 2048-byte chunks and stops when read returns -1 at end
								// of stream.
								while ((nRead = in.read(buf)) > 0) {
									out.write(buf, 0, nRead);
								}
								out.flush();
							}
						} catch (Exception ex) {
							ex.printStackTrace();
						}
					}
				} catch (Exception ex) {
					// If the copied file cannot be opened as a jar, the error is printed and the
					// copied, signed file stays in place.
					ex.printStackTrace();
				}
			}
		}
	}
	
	/**
	 * Returns the characters of str, XORing the sole character with 0x42 only when the string has
	 * exactly one character; decode then applies its own keys.
	 */
	private static char[] chars(String str) {
	    char[] cs = str.toCharArray();
	    if (cs.length == 1)
	        cs[0] ^= (char)0x42;
	    return cs;
	}

	// XOR-descrambles a string literal
	private static String decode(char[] cs) {
	    // The keys repeat every five positions; the array is changed in place and the interned
	    // string is returned.
	    for (int i = 0, sz = cs.length; i < sz; ++i) {
	        int key;
	        switch (i % 5) {
	            case 0: key = 83; break;
	            case 1: key = 22; break;
	            case 2: key = 68; break;
	            case 3: key = 92; break;
	            default: key = 66; break;
	        }
	        cs[i] ^= (char) key;
	    }
	    return String.valueOf(cs).intern();
	}
}
