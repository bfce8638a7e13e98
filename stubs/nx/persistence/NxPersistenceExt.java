// Stand-in: translates modifying and retrieving statements.
package nx.persistence;

import nx.core.Network;
import nx.core.grammars.network.AbstractNetworkStatement;
import nx.core.statements.IsModifiying;
import nx.core.statements.IsRetrieving;

public class NxPersistenceExt {

	public static boolean isTranslatable(final AbstractNetworkStatement<?, ?> statement) {
		return statement instanceof IsModifiying || statement instanceof IsRetrieving;
	}

	public static <GPResult, GPNetwork extends Network> ModifyingStatement translateIntoModifiyingStatement(
			final AbstractNetworkStatement<GPResult, GPNetwork> statement, final GPNetwork network) {
		return (ModifyingStatement) statement;
	}

	@SuppressWarnings("unchecked")
	public static <GPResult, GPNetwork extends Network> RetrievingStatement<GPResult> translateIntoRetrievingStatement(
			final AbstractNetworkStatement<GPResult, GPNetwork> statement, final GPNetwork network) {
		return (RetrievingStatement<GPResult>) statement;
	}

}
