package com.qualevex.mlink.yellim.data.excel;

import java.io.FileNotFoundException;
import java.io.IOException;

/**
 * Base of the file-backed data managers: keeps the path of the file that loadData reads and
 * saveData writes. The file need not exist yet when a manager is created for saving.
 */
public abstract class AbstractDataManager {

	protected String uriStr;

	/**
	 * Only the path is stored and nothing is opened, so this constructor itself never throws
	 * FileNotFoundException.
	 */
	public AbstractDataManager(String fileURI) throws FileNotFoundException {
		this.uriStr = fileURI;
	}

	public abstract void loadData() throws FileNotFoundException;

	public abstract void saveData() throws IOException;
}
