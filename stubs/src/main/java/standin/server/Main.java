// Stand-in for the game server's start-up (Bukkit 1.4.7 host): runs StandInServer in the working directory on the
// plug-in jar given (or the jars in ./plugins) and feeds it stdin lines until "stop" or end of input.
package standin.server;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;

public class Main {
	public static void main(String[] args) throws Exception {
		StandInServer server = new StandInServer(new File("."), System.out);
		server.start(args.length > 0 ? new File(args[0]) : null);
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		String line;
		while (!server.isStopped() && (line = in.readLine()) != null) server.handle(line);
		server.stop();
		System.exit(0);
	}
}
