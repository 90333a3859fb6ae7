// Stand-in for the host framework's file helpers.
package com.canoo.common;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

public class FileUtilities {

	public static boolean isFileNewer(File file, File reference) {
		return file.lastModified() > reference.lastModified();
	}

	public static void copyFile(File source, File destination) {
		try {
			Files.createDirectories(destination.getAbsoluteFile().getParentFile().toPath());
			Files.copy(source.toPath(), destination.toPath(), StandardCopyOption.REPLACE_EXISTING);
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}
}
