// Stand-in for the carrier's pay SDK: the answer to its exit prompt.
package cn.egame.terminal.paysdk;

public interface EgameExitListener {
	void exit();

	void cancel();
}
