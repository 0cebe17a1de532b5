#!/bin/sh -e
mvn -B -q dependency:copy -Dartifact=net.fabricmc:sponge-mixin:0.17.0+mixin.0.8.7 -DoutputDirectory=lib
javac -proc:none -d out -cp 'lib/*' $(find src stubs -name '*.java')
passed=0
try() {
    got=$(java -cp 'out:lib/*' cc.brivitix.dwl.Handshake $1)
    [ "$got" = "$2" ] || { echo "$1: got '$got'"; exit 1; }
    passed=$((passed + 1))
}
try 'LOGIN LocalHost 0' 'let in'
try 'LOGIN localhost 1' 'disconnected'
try 'STATUS other 25565' 'disconnected, status cancelled'
try 'LOGIN other 1 fake' 'let in'
try 'TRANSFER other 1' 'disconnected'
echo "$passed passed, 0 failed"
