package quick.dbtable;

import java.io.Serializable;

/**
 * Copies rows of DBTable to the system clipboard and pastes clipboard text into it. SKELETON
 */
class ClipboardHandler implements Serializable
{
	ClipboardHandler(DBTable dbTable)
	{
	}

	void copy(int[] rows)
	{
	}

	void paste()
	{
	}
}
