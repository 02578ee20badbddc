#!/usr/bin/env python3
"""Computes the flat dependency closure of build/roots.txt (Gradle-style: highest version wins,
dependencyManagement of a POM in the graph acts as a constraint) and writes
android-libs/pom.xml from build/android-libs.pom.in. POMs come from ~/.m2 through Maven."""
import os, re, subprocess, sys, tempfile, xml.etree.ElementTree as ET

HERE = os.path.dirname(os.path.abspath(__file__))
M2 = os.path.expanduser('~/.m2/repository')
NS = '{http://maven.apache.org/POM/4.0.0}'


def vkey(v):
    return [(0, int(p), '') if p.isdigit() else (1, 0, p) for p in re.split(r'[.\-]', v)]


def pom_path(g, a, v):
    return os.path.join(M2, *g.split('.'), a, v, f'{a}-{v}.pom')


def fetch(gavs):
    gavs = [x for x in gavs if not os.path.exists(pom_path(*x))]
    if not gavs:
        return
    deps = ''.join(f'<dependency><groupId>{g}</groupId><artifactId>{a}</artifactId><version>{v}</version><type>pom</type>'
                   '<exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId></exclusion></exclusions></dependency>'
                   for g, a, v in gavs)
    d = tempfile.mkdtemp()
    with open(os.path.join(d, 'pom.xml'), 'w') as f:
        f.write('<project xmlns="http://maven.apache.org/POM/4.0.0"><modelVersion>4.0.0</modelVersion><groupId>t</groupId>'
                f'<artifactId>t</artifactId><version>1</version><packaging>pom</packaging><dependencies>{deps}</dependencies></project>')
    subprocess.run(['mvn', '-q', '-B', 'org.apache.maven.plugins:maven-dependency-plugin:3.8.1:resolve', '-f', d + '/pom.xml',
                    '-Dmaven.wagon.http.retryHandler.count=3'], check=False)


def t(e, n):
    x = e.find(NS + n)
    return x.text.strip() if x is not None and x.text else None


def model(g, a, v, cache={}):
    key = (g, a, v)
    if key in cache:
        return cache[key]
    p = pom_path(g, a, v)
    if not os.path.exists(p):
        fetch([key])
    root = ET.parse(p).getroot()
    props = {}
    par = root.find(NS + 'parent')
    pm = None
    if par is not None:
        pm = model(t(par, 'groupId'), t(par, 'artifactId'), t(par, 'version'))
        props.update(pm['props'])
    pe = root.find(NS + 'properties')
    if pe is not None:
        for c in pe:
            props[c.tag.replace(NS, '')] = (c.text or '').strip()
    props.update({'project.version': v, 'version': v, 'project.groupId': g, 'pom.version': v,
                  'project.parent.version': t(par, 'version') if par is not None else v})

    def sub(s):
        for _ in range(5):
            s = re.sub(r'\$\{([^}]+)\}', lambda m: props.get(m.group(1), m.group(0)), s)
        return s

    def deps(el):
        out = []
        if el is None:
            return out
        for d in el.findall(NS + 'dependency'):
            out.append({k: sub(t(d, k) or '') for k in ('groupId', 'artifactId', 'version', 'scope', 'optional', 'type')})
        return out
    dm = root.find(NS + 'dependencyManagement')
    managed = {}
    if pm:
        managed.update(pm['managed'])
    for d in deps(dm.find(NS + 'dependencies') if dm is not None else None):
        if d['scope'] == 'import' and d['version']:
            bom = model(d['groupId'], d['artifactId'], clean(d['version']))
            managed.update(bom['managed'])
        elif d['version']:
            managed[(d['groupId'], d['artifactId'])] = clean(d['version'])
    m = {'packaging': t(root, 'packaging') or 'jar', 'deps': deps(root.find(NS + 'dependencies')), 'managed': managed,
         'own_managed': {(d['groupId'], d['artifactId']): clean(d['version']) for d in deps(dm.find(NS + 'dependencies') if dm is not None else None) if d['version'] and d['scope'] != 'import'},
         'props': props}
    cache[key] = m
    return m


def clean(v):
    v = v.strip()
    if v[:1] in '[(':
        parts = [p for p in re.split(r'[\[\](),]', v) if p.strip()]
        return parts[0].strip()
    return v


def main():
    roots, pins, extra = [], {}, []
    for line in open(os.path.join(HERE, 'roots.txt')):
        line = line.split('#')[0].strip()
        if not line:
            continue
        if line.startswith('pin '):
            g, a, v = line[4:].split(':')
            pins[(g, a)] = v
        else:
            roots.append(tuple(line.split(':')))
    want = {(g, a): v for g, a, v in roots}
    while True:
        fetch([(g, a, pins.get((g, a), v)) for (g, a), v in want.items()])
        req = {}
        def add(ga, v):
            if ga not in req or vkey(v) > vkey(req[ga]):
                req[ga] = v
        for ga, v in want.items():
            add(ga, v)
        cons = {}
        for (g, a), v in want.items():
            m = model(g, a, pins.get((g, a), v))
            for d in m['deps']:
                if d['scope'] in ('test', 'provided', 'system', 'import') or d['optional'] == 'true':
                    continue
                ga = (d['groupId'], d['artifactId'])
                ver = clean(d['version']) if d['version'] else m['managed'].get(ga)
                if ver:
                    add(ga, ver)
            for ga, ver in m['own_managed'].items():
                if ver and (ga not in cons or vkey(ver) > vkey(cons[ga])):
                    cons[ga] = ver
        for ga in req:
            if ga in cons and vkey(cons[ga]) > vkey(req[ga]):
                req[ga] = cons[ga]
        for ga, v in pins.items():
            if ga in req:
                req[ga] = v
        if req == want:
            break
        want = req
    aars, jars = [], []
    for (g, a), v in sorted(want.items()):
        pk = model(g, a, v)['packaging']
        if pk == 'pom':
            continue
        (aars if pk == 'aar' else jars).append((g, a, v))
    items = ''.join(f'\n<artifactItem><groupId>{g}</groupId><artifactId>{a}</artifactId><version>{v}</version><type>aar</type>'
                    f'<destFileName>{g}__{a}.aar</destFileName></artifactItem>' for g, a, v in aars)
    jdeps = ''.join(f'\n<dependency><groupId>{g}</groupId><artifactId>{a}</artifactId><version>{v}</version>'
                    '<exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId></exclusion></exclusions></dependency>'
                    for g, a, v in jars)
    tpl = open(os.path.join(HERE, 'android-libs.pom.in')).read()
    out = tpl.replace('<!--AARS-->', items).replace('<!--JARS-->', jdeps)
    open(os.path.join(HERE, '..', 'android-libs', 'pom.xml'), 'w').write(out)
    print(f'{len(aars)} aars, {len(jars)} jars')
    for x in aars + jars:
        print(':'.join(x))


main()
