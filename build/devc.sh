#!/usr/bin/env bash
# Developer check: compiles the whole tree into a temp dir (no Maven), after re-running aapt.
# Usage: bash build/devc.sh [grep-pattern-for-error-lines]
cd "$(dirname "$0")/.."
[ -f target/devc-classpath.txt ] || { echo "lead has not prepared target/ yet"; exit 1; }
W=$(mktemp -d /tmp/devc.XXXX)
DEVC=1 R_OUT=$W/r AP=$W/res.ap_ bash build/prepare.sh > $W/aapt.log 2>&1 || { echo "== aapt errors:"; head -50 $W/aapt.log; }
find src/main/java stubs $W/r -name '*.java' 2>/dev/null > $W/files
javac -proc:none -nowarn -encoding UTF-8 -source 8 -target 8 -Xmaxerrs 5000 -d $W/classes -cp "target/classes:$(cat target/devc-classpath.txt)" @$W/files > $W/javac.log 2>&1
echo "== javac: $(grep -c ': error:' $W/javac.log) errors"
awk -v pat="${1:-.}" '/: error:/ {n = ($0 ~ pat) ? 3 : 0} n > 0 {print; n--}' $W/javac.log | head -300
rm -rf $W
