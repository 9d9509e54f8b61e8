#!/bin/bash
# Starts Yellim on Equinox: builds the runtime (target/runtime, by `mvn package`) when it is missing, writes its
# config.ini from the bundles there, and launches it through org.eclipse.equinox.launcher. Needs a display:
# under Xvfb, `Xvfb :99 & DISPLAY=:99 bash start.sh`. Extra arguments go to the launcher.
set -e
cd "$(dirname "$0")"
R=$PWD/target/runtime
[ -d "$R/plugins/com.qualevex.mlink.yellim" ] || mvn -q -B -DskipTests package
P=$R/plugins
mkdir -p "$R/configuration" "$HOME/.yellim"
{
	printf 'osgi.bundles='
	for b in "$P"/*; do
		n=$(basename "$b" .jar)
		case $n in
			org.eclipse.osgi|org.eclipse.equinox.launcher|osgi.annotation) continue ;;
			org.eclipse.equinox.common|org.apache.felix.scr|org.eclipse.equinox.event) s=@2:start ;;
			org.eclipse.core.runtime) s=@start ;;
			*) s= ;;
		esac
		printf 'reference:file:%s%s,' "$b" "$s"
	done | sed 's/,$//'
	echo
	echo "osgi.bundles.defaultStartLevel=4"
	echo "org.osgi.framework.bootdelegation=*"
	echo "eclipse.application=com.qualevex.mlink.yellim.application"
	echo "eclipse.product=com.qualevex.mlink.yellim.product"
} > "$R/configuration/config.ini"
# the secure storage (saved login) needs a password file and a keyring
[ -f "$HOME/.yellim/storage.password" ] || head -c 24 /dev/urandom | base64 > "$HOME/.yellim/storage.password"
exec java -Dosgi.framework="file:$P/org.eclipse.osgi.jar" -jar "$P/org.eclipse.equinox.launcher.jar" \
	-install "$R" -configuration "$R/configuration" -data "$HOME/.yellim/workspace" \
	-eclipse.password "$HOME/.yellim/storage.password" -eclipse.keyring "$HOME/.yellim/secure_storage" "$@"
